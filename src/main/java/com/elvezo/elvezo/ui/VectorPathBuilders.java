/*
 * Static helpers that extend Compose PathBuilder paths with fixed sequences of line commands,
 * build new paths from a moveTo start, and compute small integer sizes. The path helpers mutate
 * the builder they are given, so call order sets the drawn shape, and helpers ending in close
 * return the pen to the start of the current subpath.
 */
package com.elvezo.elvezo.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import com.google.android.gms.internal.play_billing.zzgr;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.util.HashSet;
import java.util.List;

/** Shared helpers for vector path drawing and small size calculations. */
public abstract class VectorPathBuilders {
   /**
    * Absolute and relative moves are mixed. With the pen at (0,0) and x=4, y=6, dx=2, y1=0, the
    * pen goes to (4,0), (4,6), (6,6) and (6,0), then closes back to the subpath start.
    */
   public static void drawClosedStepA(PathBuilder builder, float x, float y, float dx, float y1) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y1);
      builder.close();
   }

   /**
    * Leaves the path open, and only width is relative. From (0,0) with start 2, end 5, length 8
    * and width 3, the pen passes (2,0), (2,5) and (8,5), ending at (8,8).
    */
   public static void drawStepB(PathBuilder builder, float start, float end, float length, float width) {
      builder.horizontalLineTo(start);
      builder.verticalLineTo(end);
      builder.horizontalLineTo(length);
      builder.verticalLineToRelative(width);
   }

   /**
    * The first segment is relative to the current point while the next two are absolute, so the
    * shape depends on where the pen stands before the call.
    */
   public static void drawRelativeTriangleC(PathBuilder builder, float dx, float dy, float y0, float x0) {
      builder.lineToRelative(dx, dy);
      builder.verticalLineTo(y0);
      builder.horizontalLineTo(x0);
      builder.close();
   }

   public static void drawStepOpenD(PathBuilder builder, float y0, float dx0, float y1, float x1) {
      builder.verticalLineTo(y0);
      builder.horizontalLineToRelative(dx0);
      builder.verticalLineTo(y1);
      builder.horizontalLineTo(x1);
   }

   public static void drawTriangleH(PathBuilder builder, float x, float x1, float y1) {
      builder.horizontalLineTo(x);
      builder.lineTo(x1, y1);
      builder.close();
   }

   public static void drawHalfStep(PathBuilder builder, float halfHeight, float startX, float endY) {
      builder.verticalLineToRelative(halfHeight);
      builder.horizontalLineTo(startX);
      builder.verticalLineTo(endY);
   }

   /**
    * Closing first ends the current subpath, so the moveTo starts a separate subpath instead of
    * drawing a connecting segment.
    */
   public static void closeAndMoveH(PathBuilder builder, float x, float y, float x1) {
      builder.close();
      builder.moveTo(x, y);
      builder.horizontalLineTo(x1);
   }

   public static void closeAndMoveV(PathBuilder builder, float x, float y, float y1) {
      builder.close();
      builder.moveTo(x, y);
      builder.verticalLineTo(y1);
   }

   public static void appendClassName(Class type, StringBuilder out, String suffix) {
      out.append(type.getName());
      out.append(suffix);
   }

   public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
      set.add(a);
      set.add(b);
      set.add(c);
      set.add(d);
   }

   public static void closeAndMoveVH(PathBuilder builder, float x, float y, float y1, float x1) {
      builder.close();
      builder.moveTo(x, y);
      builder.verticalLineTo(y1);
      builder.horizontalLineTo(x1);
   }

   /**
    * The float height is wrapped as a Dp before the height modifier is chained onto modifier. The
    * changed value passes through to Spacer untouched as its Compose change flags.
    */
   public static void addVerticalSpacer(float height, Modifier.Companion modifier, Composer composer, int changed) {
      SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(height)), composer, changed);
   }

   public static void drawStepAlt(PathBuilder builder, float start, float end, float length, float width) {
      builder.horizontalLineToRelative(start);
      builder.verticalLineTo(end);
      builder.horizontalLineToRelative(length);
      builder.verticalLineToRelative(width);
   }

   public static void drawStepMixed(PathBuilder builder, float start, float end, float length, float width) {
      builder.horizontalLineToRelative(start);
      builder.verticalLineTo(end);
      builder.horizontalLineTo(length);
      builder.verticalLineToRelative(width);
   }

   public static void drawStepVRel(PathBuilder builder, float x, float dy, float x1, float dy1) {
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineTo(x1);
      builder.verticalLineToRelative(dy1);
   }

   public static void drawZigzagV(PathBuilder builder, float height, float x, float halfHeight) {
      builder.verticalLineToRelative(height);
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(halfHeight);
   }

   /**
    * Returns the builder's whole node list after closing, which includes every node added before
    * this call, not only the five added here.
    */
   public static List appendQuadNodes(PathBuilder builder, float x, float dy, float dx, float y) {
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.close();
      return builder.getNodes();
   }

   public static List appendTriangleNodes(PathBuilder builder, float dx, float x1, float y1) {
      builder.horizontalLineToRelative(dx);
      builder.lineTo(x1, y1);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Adds the protobuf varint size of value to three other sizes. For example, 300 needs 2 bytes,
    * so with b, c and d of 1 each the result is 5. A negative value counts as unsigned and takes 5
    * bytes.
    */
   public static int sumEncodedSizes(int value, int b, int c, int d) {
      return CodedOutputStream.computeUInt32SizeNoTag(value) + b + c + d;
   }

   /**
    * Integer division truncates before the offset is added, and the result is then raised to min.
    * For example, value 1, numerator 1, denominator 4 and offset 0 give 0, which becomes 8 when
    * min is 8. A zero denominator throws ArithmeticException, and value times numerator can
    * overflow before the division.
    */
   public static int scaleWithOffsetClamped(int value, int numerator, int denominator, int offset, int min) {
      return Math.max(value * numerator / denominator + offset, min);
   }

   public static int scaleWithOffset(int value, int numerator, int denominator, int offset) {
      return value * numerator / denominator + offset;
   }

   public static int sizeScaledWithOffset(List list, int multiplier, int offset) {
      return list.size() * multiplier + offset;
   }

   public static int computeSizeSum(int value, int b, int c) {
      return zzgr.zzz(value) + b + c;
   }

   /**
    * Each builder helper starts a fresh PathBuilder, so the returned path holds only the moveTo
    * and the segments chained after it, still open.
    */
   public static PathBuilder buildPathLineRelH(float x, float y, float dx, float dy, float x1) {
      return (new PathBuilder()).moveTo(x, y).lineToRelative(dx, dy).horizontalLineTo(x1);
   }

   public static PathBuilder buildPathHLine(float x, float y, float hx, float x1, float y1) {
      return (new PathBuilder()).moveTo(x, y).horizontalLineTo(hx).lineTo(x1, y1);
   }

   public static PathBuilder buildPathVH(float x, float y, float y1, float x1, float dy) {
      return (new PathBuilder()).moveTo(x, y).verticalLineTo(y1).horizontalLineTo(x1).verticalLineToRelative(dy);
   }

   public static PathBuilder buildPathStep(float x, float y, float y1, float dx, float y2) {
      return (new PathBuilder()).moveTo(x, y).verticalLineTo(y1).horizontalLineToRelative(dx).verticalLineTo(y2);
   }

   public static PathBuilder buildPathLineHRel(float x, float y, float x1, float y1, float dx) {
      return (new PathBuilder()).moveTo(x, y).lineTo(x1, y1).horizontalLineToRelative(dx);
   }

   public static void appendRelativeTriangle(PathBuilder builder, float dy, float dx, float x0, float y0) {
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.lineTo(x0, y0);
      builder.close();
   }

   /**
    * Ends the caller's current replace group and opens a sibling group with key before reading the
    * remembered slot, so the caller must later end this new group. Composer.Empty comes back when
    * nothing is stored yet.
    */
   public static Object rememberReplaceGroupValue(Composer composer, int key) {
      composer.endReplaceGroup();
      composer.startReplaceGroup(key);
      return composer.rememberedValue();
   }
}
