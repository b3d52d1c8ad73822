/*
 * Robolectric tests that pin down the Utils helpers: integer arithmetic, string concatenation,
 * appending diagnostic labels to a caller's builder, reading a binder interface from a Parcel, and
 * storing into a map after null checks. Each test feeds small literal inputs and compares them
 * against values built the same way. The expectations record the truncation, the null-as-text
 * output and the exception types that the helpers must keep.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.d.b.a.f.a.iw1;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void arithmeticTruncatesAndCountsNullAsText() {
        // The values fit (5*3)/2+1 = 7+1 = 8 and (-5*3)/2 = -7, so division truncates toward zero
        // instead of flooring (which would give -8), and a zero divisor throws.
        assertEquals(8, Utils.scaleAndOffset(5, 3, 2, 1));
        assertEquals(-7, Utils.scaleAndOffset(-5, 3, 2, 0));
        assertThrows(ArithmeticException.class, () -> Utils.scaleAndOffset(1, 1, 0, 0));
        // "abc" has length 3, plus 2 gives 5; a null string counts as the four characters of
        // "null", so null with 0 gives 4.
        assertEquals(5, Utils.lengthWithOffset("abc", 2));
        assertEquals(4, Utils.lengthWithOffset(null, 0));
    }

    @Test
    public void concatenationKeepsOrderAndWritesNullAsText() {
        // The leading int never appears in the output, and the null argument is written as "null"
        // in its place.
        assertEquals("anullcd", Utils.concatFourStrings(0, "a", null, "c", "d"));
        assertEquals("abc", Utils.concatThreeStrings(1, "a", "b", "c"));
        assertEquals("ab", Utils.concatTwoStrings(1, "a", "b"));
        assertEquals("ab", Utils.concatStrings("a", "b"));
        assertEquals("n5", Utils.concatWithInt(0, "n", 5));
        assertEquals("a1b2", Utils.concatMixed(0, "a", 1, "b", 2));
        // builderFour returns a builder that is still open, so later appends land after the four
        // parts.
        assertEquals("abcde", Utils.builderFour(0, "a", "b", "c", "d").append("e").toString());
        assertEquals("ab", Utils.newBuilder("a").append("b").toString());
        assertEquals("at content://x/1", Utils.concatUri("at ", Uri.parse("content://x/1")));
        Fragment fragment = new Fragment();
        // The fragment is written through its toString, between the two literal parts.
        assertEquals("<" + fragment + ">", Utils.concatFragment("<", fragment, ">"));
        // A negative leading int throws NegativeArraySizeException, the exception StringBuilder
        // gives for a negative initial capacity.
        assertThrows(NegativeArraySizeException.class, () -> Utils.concatTwoStrings(-1, "a", "b"));
    }

    @Test
    public void labelsAreAppendedToTheGivenBuilder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layout);
        StringBuilder sb = new StringBuilder("Broken:");
        // The label is the existing prefix, a space, then the view, its adapter (null here, since
        // none was set), its layout manager and its context.
        String label = Utils.appendExceptionLabel(recyclerView, sb);
        assertEquals("Broken: " + recyclerView + ", adapter:null, layout:" + layout + ", context:" + context, label);
        // The helper writes into the caller's builder; the returned string is that builder's full
        // content.
        assertEquals(label, sb.toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next moves the parser onto the start tag of <a/>, so the position description refers to
        // that tag.
        parser.next();
        sb = new StringBuilder();
        // The message is appended directly after the parser's position description, with no
        // separator added.
        assertEquals(parser.getPositionDescription() + " bad tag", Utils.appendMessageToBuilder(parser, sb, " bad tag"));
        assertEquals(parser.getPositionDescription() + " bad tag", sb.toString());
    }

    @Test
    public void readInterfaceWrapsTheParcelsBinder() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // readInterface wraps the binder read from the parcel, and asBinder returns that same
        // instance.
        assertSame(binder, Utils.readInterface(parcel).asBinder());

        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // A null binder in the parcel yields null instead of a wrapper.
        assertNull(Utils.readInterface(empty));
    }

    @Test
    public void sdkHelpersCheckBeforeStoring() {
        // The returned value's message is null even though "failed" is passed in.
        assertNull(Utils.remoteError("failed", new IllegalStateException()).getMessage());

        LinkedHashMap<String, iw1> map = new LinkedHashMap<>();
        iw1 first = new iw1();
        iw1 second = new iw1();
        // The first and third arguments are null-checked with the second and fourth as messages;
        // then the last key and value are put into the map.
        Utils.putValidated("a", "no a", first, "no checked", map, "a", first);
        Utils.putValidated("b", "no b", first, "no checked", map, "b", first);
        // Overwriting "a" replaces its value but keeps its first insertion place, so the
        // LinkedHashMap order stays a, b.
        Utils.putValidated("a", "no a", first, "no checked", map, "a", second);
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(map.keySet()));
        assertSame(second, map.get("a"));

        // A null first argument fails with the second argument as its message.
        assertEquals("no a", assertThrows(NullPointerException.class,
                () -> Utils.putValidated(null, "no a", first, "no checked", map, "c", first)).getMessage());
        assertEquals("no checked", assertThrows(NullPointerException.class,
                () -> Utils.putValidated("c", "no c", null, "no checked", map, "c", first)).getMessage());
        // Both failing calls left the map unchanged, so the checks run before anything is stored.
        assertEquals(2, map.size());
    }
}
