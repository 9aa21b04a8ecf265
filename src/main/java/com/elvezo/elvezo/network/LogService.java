/*
 * Defines the Retrofit calls that post app error reports and event records to a logging backend,
 * along with the two request bodies they send. ErrorReport stamps its own creation time and, in
 * every constructor, ends with a non-null detail string; when given a Throwable, that string holds
 * the full stack trace text. EventLog only pairs a name with a message. Callers pass each enum's
 * toString() text, such as "high" or "database", as the string fields. Both endpoints return a
 * Completable, whose only signal is success or failure.
 */
package com.elvezo.elvezo.network;

import io.reactivex.Completable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LogService {
    class ErrorReport{

        /**
         * severity : high
         * label : string
         * produced_timestamp : string
         * detail : string
         * description : string
         */

        private String severity;
        private String label;
        private String description;
        private String produced_timestamp;
        private String detail;

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setProduced_timestamp(String produced_timestamp) {
            this.produced_timestamp = produced_timestamp;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public String getSeverity() {
            return severity;
        }

        public String getLabel() {
            return label;
        }

        public String getDescription() {
            return description;
        }

        public String getProduced_timestamp() {
            return produced_timestamp;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * create ErrorReport message
         * @param severity - SEVERITY_LEVEL
         * @param label - unique name for error message
         * @param description - description of the error
         */
        public ErrorReport(String severity, String label, String description) {
            this.severity = severity;
            this.label = label;
            this.description = description;
            // The timestamp is taken when the report is built, not when it is sent, in the
            // device's default zone; ISO_DATE_TIME writes the date, time and offset, plus the zone
            // id in square brackets for a region zone.
            produced_timestamp = ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_DATE_TIME);
            // Empty rather than null, so the body always carries a detail value.
            detail = "";
        }

        /**
         * create ErrorReport message
         * @param severity - SEVERITY_LEVEL
         * @param label - unique name for error message
         * @param description - description of the error
         * @param detail - additional detail text
         */
        public ErrorReport(String severity, String label, String description, String detail) {
            this.severity = severity;
            this.label = label;
            this.description = description;
            produced_timestamp = ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_DATE_TIME);
            // A null detail is turned into "" to match the other two constructors.
            if ( detail != null)
                this.detail = detail;
            else
                this.detail = "";
        }

        /**
         * create ErrorReport message
         * @param severity - SEVERITY_LEVEL
         * @param label - unique name for error message
         * @param description - description of the error
         * @param tr - exception
         */
        public ErrorReport(String severity, String label, String description, Throwable tr) {
            this.severity = severity;
            this.label = label;
            this.description = description;
            produced_timestamp = ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_DATE_TIME);

            // A null throwable gives an empty detail, the same result as the three-argument
            // constructor.
            if ( tr == null)
                detail = "";
            else
            {
                // printStackTrace into a StringWriter captures the exception class, its message,
                // every frame and any cause chain as one multi-line string.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                tr.printStackTrace(pw);
                detail = sw.toString();
            }
        }

        /**
         * toString returns the lower-case value to send, so callers pass
         * SEVERITY_LEVEL.HIGH.toString(), giving "high", rather than the enum name "HIGH".
         */
        public enum SEVERITY_LEVEL {
            HIGH("high"),
            MEDIUM("medium"),
            LOW("low");
            private final String text;

            SEVERITY_LEVEL(final String text) {
                this.text = text;
            }

            @Override
            public String toString() {
                return text;
            }
        }
    }

    /**
     * Body for recordEvent: name is meant to hold an EVENT_NAME text and message free text;
     * neither is checked or defaulted, so a null passes straight through.
     */
    class EventLog{
        private String name;
        private String message;

        public EventLog(String name, String message) {
            this.name = name;
            this.message = message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        /**
         * toString gives lower-case snake_case text, e.g. STATS_ANALYSIS yields "stats_analysis".
         */
        public enum EVENT_NAME {
            TUTORIAL("tutorial"),
            FEEDBACK("feedback"),
            DATABASE("database"),
            STATS_ANALYSIS("stats_analysis"),
            STATS_SHARE("stats_share"),
            STATS_USER("stats_user");
            private final String text;

            EVENT_NAME(final String text) {
                this.text = text;
            }

            @Override
            public String toString() {
                return text;
            }
        }
    }

    /**
     * Completable means any response body is not parsed. Only success or failure of the call
     * matters.
     */
    @POST("log/v1/app-error/{instance_uuid}")
    Completable sendErrorReport(@Path("instance_uuid") String uuid,
                                     @Header("Authorization") String token,
                                     @Header("distributor") String distributor,
                                     @Header("os") String AndroidString,
                                     @Header("app-version") String appVersionCode,
                                     @Body ErrorReport body);

    /**
     * Takes the same path segment and headers as sendErrorReport: uuid fills {instance_uuid} and
     * the EventLog is sent as the body.
     */
    @POST("log/v1/event/{instance_uuid}")
    Completable recordEvent(@Path("instance_uuid") String uuid,
                                     @Header("Authorization") String token,
                                     @Header("distributor") String distributor,
                                     @Header("os") String AndroidString,
                                     @Header("app-version") String appVersionCode,
                                     @Body EventLog body);
}
