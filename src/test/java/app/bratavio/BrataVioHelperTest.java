package app.bratavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import shared.ArraySequenceList;
import shared.SequenceList;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BrataVioHelperTest {
    /**
     * Each call builds a fresh parser over the items wrapped in a Directory and Seq element.
     */
    private static SequenceList parse(String items) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, "Container:Item" stays one literal tag name, so the prefixes passed
        // below must match the markup exactly.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader("<Container:Directory><rdf:Seq>" + items + "</rdf:Seq></Container:Directory>"));
        return BrataVioHelper.parseBrataVioMetadata(parser, "Container", "Item");
    }

    @Test
    public void readsEachDirectoryItemWithLengthAndPadding() throws Exception {
        SequenceList list = parse("<Container:Item Item:Mime=\"image/jpeg\" Item:Semantic=\"Primary\" Item:Padding=\"8\"/>"
                + "<Container:Item Item:Mime=\"video/mp4\" Item:Semantic=\"MotionPhoto\" Item:Length=\"12345\"/>");
        assertEquals(2, list.size());
        assertEquals("image/jpeg", list.get(0).mime);
        // An item without Length reads as 0.
        assertEquals(0, list.get(0).length);
        assertEquals(8, list.get(0).padding);
        assertEquals("video/mp4", list.get(1).mime);
        assertEquals(12345, list.get(1).length);
    }

    @Test
    public void anItemWithoutSemanticEmptiesTheResult() throws Exception {
        // One item lacking Semantic drops the whole list, including the valid first item, and the
        // shared EMPTY instance comes back.
        assertSame(ArraySequenceList.EMPTY, parse("<Container:Item Item:Mime=\"image/jpeg\" Item:Semantic=\"Primary\"/>"
                + "<Container:Item Item:Mime=\"video/mp4\"/>"));
    }

    @Test(expected = NumberFormatException.class)
    public void aLengthThatIsNoNumberThrows() throws Exception {
        // "12k" is not read leniently; the number error reaches the caller.
        parse("<Container:Item Item:Mime=\"video/mp4\" Item:Semantic=\"MotionPhoto\" Item:Length=\"12k\"/>");
    }

    @Test
    public void bestLocaleFallsBackToTheLanguageAlone() {
        Locale fr = new Locale("fr", "FR");
        // fr-CA has no exact match, so the language alone picks fr-FR; with no matching language
        // the result is null.
        assertEquals(fr, BrataVioHelper.findBestLocale(new Locale("fr", "CA"), Arrays.asList(new Locale("en", "US"), fr)));
        assertNull(BrataVioHelper.findBestLocale(new Locale("de", "DE"), Arrays.asList(new Locale("en", "US"))));
    }

    @Test
    public void toStreamWritesTheJsonAsUtf8() throws Exception {
        java.io.InputStream in = (java.io.InputStream) BrataVioHelper.SHARED_INSTANCE.toStream(new org.json.JSONObject("{\"a\":\"é\"}"));
        byte[] bytes = new byte[64];
        // One read of 64 bytes covers this short JSON, and é takes two bytes in UTF-8.
        int n = in.read(bytes);
        assertTrue(new String(bytes, 0, n, "UTF-8").contains("é"));
    }
}
