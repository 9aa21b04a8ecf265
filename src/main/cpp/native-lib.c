/* native-lib: the coin-test fingerprint of SoundAnalyserImpl (JNI).
 * It finds the strike in the recording, the main resonance peaks of the ring in the spectrum after
 * it (frequency, amplitude, decay) and, from a thin free-disc model of the coin (metal, fineness,
 * mass, diameter), the coin's thickness and its expected main frequency.
 *
 * Fingerprint layout (little-endian, 56 + 16 * n bytes):
 *   0 "EZFP"  4 u16 layout version (1)  6 u16 n peaks (1..8)  8 i64 test id  16 i32 coin id
 *  20 i32 metal (1 gold, else silver)  24 f32 fineness (%)  28 f32 mass (g)  32 f32 diameter (mm)
 *  36 i32 sample rate  40 f32 strike time (s)  44 f32 strike amplitude
 *  48 f32 thickness (mm, model)  52 f32 expected main frequency (Hz, model)
 *  56 n x { f32 frequency (Hz), f32 amplitude (of the first peak's), f32 decay time (s),
 *           f32 frequency one window later (Hz) }, strongest peak first.
 * Result: the number of peaks, or'ed with an error in 0x0F000000: 0x2 no sound,
 * 0x5 coin too thick, 0x6 coin too thin (main frequency over twice or under half the expected one).
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define LIB_VERSION 1
#define MAX_PEAKS 8
#define HEAD 56

/* thin free disc, first mode (2 nodal diameters): f = l2 / (2 pi a^2) * h * sqrt(E / (12 rho (1 - nu^2))) */
static void disc_model(int metal, float fineness, float mass, float diameter, float *h_mm, float *f_hz) {
    double w = fineness / 100.0, rho_m = metal == 1 ? 19.32 : 10.49, e_m = metal == 1 ? 79e9 : 83e9;
    double rho = 1.0 / (w / rho_m + (1 - w) / 8.96) * 1000;  /* alloyed with copper, kg/m^3 */
    double e = w * e_m + (1 - w) * 120e9, a = diameter / 2000.0;
    double h = mass / 1000.0 / (rho * M_PI * a * a);
    *h_mm = (float)(h * 1000);
    *f_hz = (float)(5.253 / (2 * M_PI * a * a) * h * sqrt(e / (12 * rho * (1 - 0.35 * 0.35))));
}

/* Hann-windowed magnitude spectrum of n samples (n a power of two) into mag[0..n/2) */
static void spectrum(const float *x, int n, double *re, double *im, double *mag) {
    for (int i = 0; i < n; i++) { re[i] = x[i] * (0.5 - 0.5 * cos(2 * M_PI * i / n)); im[i] = 0; }
    for (int i = 1, j = 0; i < n; i++) {
        int bit = n >> 1;
        for (; j & bit; bit >>= 1) j ^= bit;
        j ^= bit;
        if (i < j) { double t = re[i]; re[i] = re[j]; re[j] = t; }
    }
    for (int len = 2; len <= n; len <<= 1) {
        double ang = -2 * M_PI / len;
        for (int i = 0; i < n; i += len)
            for (int k = 0; k < len / 2; k++) {
                double c = cos(ang * k), s = sin(ang * k);
                double *ur = re + i + k, *ui = im + i + k, *vr = ur + len / 2, *vi = ui + len / 2;
                double tr = *vr * c - *vi * s, ti = *vr * s + *vi * c;
                *vr = *ur - tr; *vi = *ui - ti; *ur += tr; *ui += ti;
            }
    }
    for (int k = 0; k < n / 2; k++) mag[k] = hypot(re[k], im[k]);
}

/* frequency of the peak at bin k, refined by a parabola through the log magnitudes */
static double peak_hz(const double *m, int k, double bin_hz) {
    double a = log(m[k - 1] + 1e-12), b = log(m[k] + 1e-12), c = log(m[k + 1] + 1e-12), d = a - 2 * b + c;
    return (k + (d < 0 ? 0.5 * (a - c) / d : 0)) * bin_hz;
}

static int fingerprint(int64_t test_id, int coin_id, int metal, float fineness, float mass, float diameter,
                       const float *x, int size, int sr, uint8_t *out, int *out_size) {
    *out_size = 0;
    int strike = 0, n = 1;
    for (int i = 1; i < size; i++) if (fabsf(x[i]) > fabsf(x[strike])) strike = i;
    while (n < sr / 8) n <<= 1;                    /* windows of about 0.15 s */
    int w1 = strike + sr / 50;                     /* 20 ms after the strike */
    if (size == 0 || fabsf(x[strike]) < 0.01f || w1 + 2 * n > size) return 0x2000000;

    double *buf = malloc(sizeof(double) * 3 * n), *m1 = buf + 2 * n, *m2 = m1 + n / 2;
    spectrum(x + w1 + n, n, buf, buf + n, m2);
    spectrum(x + w1, n, buf, buf + n, m1);
    double bin = (double)sr / n, top = 0;
    int kmin = (int)(200 / bin) + 1, peaks[MAX_PEAKS], np = 0;
    for (int k = kmin; k < n / 2 - 1; k++) if (m1[k] > top) top = m1[k];
    for (int k = kmin; k < n / 2 - 1; k++) {
        if (!(m1[k] > m1[k - 1] && m1[k] >= m1[k + 1] && m1[k] > top * 0.05)) continue;
        if (np < MAX_PEAKS) peaks[np++] = k;       /* keep the strongest, strongest first */
        else if (m1[k] > m1[peaks[np - 1]]) peaks[np - 1] = k;
        for (int j = np - 1; j > 0 && m1[peaks[j]] > m1[peaks[j - 1]]; j--) { int t = peaks[j]; peaks[j] = peaks[j - 1]; peaks[j - 1] = t; }
    }
    if (np == 0) { free(buf); return 0x2000000; }

    float h, f_exp, v[4 * MAX_PEAKS];
    disc_model(metal, fineness, mass, diameter, &h, &f_exp);
    for (int p = 0; p < np; p++) {
        int k = peaks[p], k2 = k;
        for (int j = k - 2; j <= k + 2; j++) if (j > 0 && j < n / 2 - 1 && m2[j] > m2[k2]) k2 = j;
        double ratio = m1[k] / (m2[k2] + 1e-12);
        v[4 * p] = (float)peak_hz(m1, k, bin);
        v[4 * p + 1] = (float)(m1[k] / m1[peaks[0]]);
        v[4 * p + 2] = ratio > 1 ? (float)(n / (double)sr / log(ratio)) : 99.0f;
        v[4 * p + 3] = (float)peak_hz(m2, k2, bin);
    }
    free(buf);

    uint16_t ver = 1, count = (uint16_t)np;
    float head_f[] = {fineness, mass, diameter}, strike_f[] = {(float)strike / sr, fabsf(x[strike]), h, f_exp};
    memset(out, 0, HEAD);
    memcpy(out, "EZFP", 4); memcpy(out + 4, &ver, 2); memcpy(out + 6, &count, 2);
    memcpy(out + 8, &test_id, 8); memcpy(out + 16, &coin_id, 4); memcpy(out + 20, &metal, 4);
    memcpy(out + 24, head_f, 12); memcpy(out + 36, &sr, 4); memcpy(out + 40, strike_f, 16);
    memcpy(out + HEAD, v, 16 * np);
    *out_size = HEAD + 16 * np;
    if (v[0] > 2 * f_exp) return 0x5000000 | np;
    if (v[0] < f_exp / 2) return 0x6000000 | np;
    return np;
}

JNIEXPORT jint JNICALL Java_com_elvezo_elvezo_data_audio_SoundAnalyserImpl_getLibVersionJNI(JNIEnv *env, jobject self) {
    return LIB_VERSION;
}

JNIEXPORT jint JNICALL Java_com_elvezo_elvezo_data_audio_SoundAnalyserImpl_buildFingerPrintJNI(
        JNIEnv *env, jobject self, jstring version, jlong user0, jlong user1, jlong test_id, jint coin_id,
        jint metal, jfloat fineness, jfloat mass, jfloat diameter, jfloatArray sound, jint sound_size,
        jint sample_rate, jbyteArray fp, jintArray fp_size) {
    jfloat *x = (*env)->GetFloatArrayElements(env, sound, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, fp, NULL);
    jint size = 0;
    jint res = fingerprint(test_id, coin_id, metal, fineness, mass, diameter, x, sound_size, sample_rate,
                           (uint8_t *)out, &size);
    (*env)->ReleaseByteArrayElements(env, fp, out, 0);
    (*env)->ReleaseFloatArrayElements(env, sound, x, JNI_ABORT);
    (*env)->SetIntArrayRegion(env, fp_size, 0, 1, &size);
    return res;
}
