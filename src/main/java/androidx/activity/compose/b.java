/*
 * Groups stateless static helpers that each chain a few calls into one: setting an inspector
 * property, joining strings, appending fixed runs of segments to a vector PathBuilder, restoring a
 * DrawContext, remembering a coroutine-scope canceller and solving a linear expression. The
 * instance methods back three interfaces: a text inclusion test passed on to the companion, a
 * consumer that appends a value's text to an Appendable, and b, which returns a new list. Because
 * no state is shared, the helpers can be called in any order; each path helper only continues from
 * the builder's current point.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextInclusionStrategy;

import com.google.gson.internal.l;

import functions.PairConsumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

final public class b implements TextInclusionStrategy, l, PairConsumer {

    /**
     * Sets the named property on v, then returns the inspector's own property sequence, which need
     * not be v, so callers can chain further sets on it.
     */
    public static ValueElementSequence d(boolean value, ValueElementSequence v, String name, InspectorInfo i) {
        v.set(name, value);
        return i.getProperties();
    }

    /**
     * Builds prefix, then str, then c; for example c '/', prefix "a" and str "b" give "ab/".
     */
    public static String e(char c, String prefix, String str) {
        return new StringBuilder(prefix).append(str).append(c).toString();
    }

    /**
     * Appends to the caller's builder, so repeated calls accumulate; the returned string is the
     * whole buffer, not only the new text.
     */
    public static String f(char c, String str, StringBuilder androidLib) {
        androidLib.append(str);
        androidLib.append(c);
        return androidLib.toString();
    }

    /**
     * Relative steps are offsets from the current point while verticalLineTo takes an absolute y;
     * close joins back to the subpath start, and getNodes returns every node recorded so far, not
     * just these.
     */
    public static List g(PathBuilder p, float dy, float dx, float y) {
        p.verticalLineToRelative(dy);
        p.horizontalLineToRelative(dx);
        p.verticalLineTo(y);
        p.close();
        return p.getNodes();
    }

    /**
     * Mixes absolute targets with one relative step: starting at (0,0), x 4, y 2, dx 3, endY 0
     * passes through (4,0), (4,2), (7,2) and (7,0) before closing.
     */
    public static List h(PathBuilder p, float x, float y, float dx, float endY) {
        p.horizontalLineTo(x);
        p.verticalLineTo(y);
        p.horizontalLineToRelative(dx);
        p.verticalLineTo(endY);
        p.close();
        return p.getNodes();
    }

    /**
     * Pops the canvas save state before resetting the draw size, so it expects an earlier save on
     * the same canvas; size is a Size packed into a long.
     */
    public static void i(DrawContext drawContext, long size) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(size);
    }

    public static void t(PathBuilder p, float dy, float x, float y, float endX) {
        p.verticalLineToRelative(dy);
        p.lineTo(x, y);
        p.horizontalLineTo(endX);
    }

    public static void k(PathBuilder p, float x, float y, float dx, float dy) {
        p.lineTo(x, y);
        p.horizontalLineToRelative(dx);
        p.verticalLineToRelative(dy);
    }

    /**
     * Closes the subpath but returns no nodes, so the caller reads them from the builder
     * afterwards.
     */
    public static void j(PathBuilder p, float y, float x, float endY) {
        p.verticalLineTo(y);
        p.horizontalLineTo(x);
        p.verticalLineTo(endY);
        p.close();
    }

    /**
     * Only s is lowercased, with the default locale, so search must already be lower case to
     * match; locale rules can change the result, as in a Turkish locale where "I" lowers to a
     * dotless i.
     */
    public static boolean l(String s, String search) {
        return s.toLowerCase(Locale.getDefault()).contains(search);
    }

    public static List m(PathBuilder p, float dx, float lineDx, float lineDy, float x) {
        p.horizontalLineToRelative(dx);
        p.lineToRelative(lineDx, lineDy);
        p.horizontalLineTo(x);
        p.close();
        return p.getNodes();
    }

    public static void n(PathBuilder p, float dx, float dy, float x) {
        p.horizontalLineToRelative(dx);
        p.verticalLineToRelative(dy);
        p.horizontalLineTo(x);
        p.close();
    }

    /**
     * Closes the current subpath and starts a new one at (moveX, moveY), so later segments begin
     * there.
     */
    public static void o(PathBuilder p, float x, float y, float moveX, float moveY) {
        p.lineTo(x, y);
        p.close();
        p.moveTo(moveX, moveY);
    }

    public static void p(PathBuilder p, float y, float dx, float dy, float x) {
        p.verticalLineTo(y);
        p.horizontalLineToRelative(dx);
        p.verticalLineToRelative(dy);
        p.horizontalLineTo(x);
    }

    public static void q(PathBuilder p, float moveX, float moveY, float y, float x) {
        p.moveTo(moveX, moveY);
        p.verticalLineTo(y);
        p.horizontalLineTo(x);
    }

    /**
     * The move splits the work into two open pieces: a horizontal line to x on the old y, then one
     * from (moveX, moveY) to endX.
     */
    public static void r(PathBuilder p, float x, float moveX, float moveY, float endX) {
        p.horizontalLineTo(x);
        p.moveTo(moveX, moveY);
        p.horizontalLineTo(endX);
    }

    public static void s(PathBuilder p, float x, float dy, float nextX, float y) {
        p.horizontalLineTo(x);
        p.verticalLineToRelative(dy);
        p.horizontalLineTo(nextX);
        p.verticalLineTo(y);
    }

    @Override
    public boolean isIncluded(Rect rect, Rect other) {
        // Passes both rects unchanged to the companion's c.
        return TextInclusionStrategy.Companion.c(rect, other);
    }

    /**
     * Stores the new canceller as the composer's remembered value and returns that same instance,
     * tying the scope to that composition slot.
     */
    public static CompositionScopedCoroutineScopeCanceller c(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller v = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(v);
        return v;
    }

    /**
     * Solves s*a + c*x = b for x; s 2, a 3, b 10 and c 2 give (10 - 6) / 2 = 2. A zero c gives
     * infinity or NaN rather than an exception.
     */
    public static float a(float s, float a, float b, float c) {
        return (b - s * a) / c;
    }

    @Override
    public void accept(Object obj, Object value) {
        // A ClassCastException is thrown if obj is not an Appendable; a null value is appended as
        // the text "null".
        try {
            ((Appendable) obj).append(String.valueOf(value));
        } catch (IOException ex) {
            // rethrow never returns; the throw only lets this branch end without a value, while
            // the IOException escapes as an undeclared checked exception.
            throw rethrow(ex);
        }
    }

    @Override
    public Object b() {
        // Each call gives a fresh, empty, raw ArrayList.
        return new ArrayList();
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so no cast is checked at run time and the original exception object
        // propagates unchanged.
        throw (T) thrown;
    }
}
