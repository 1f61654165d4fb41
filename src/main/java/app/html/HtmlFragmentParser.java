package app.html;

import parsing.TreeParser;

import java.io.StringReader;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.g;
import org.jsoup.nodes.h;

public final class HtmlFragmentParser {

    /**
     * Parses an HTML fragment into the body of a new document
     * that has an empty head and body, and returns that document.
     */
    public static Document parseFragment(String body) {

        // Each call builds a new document, so returned trees never share nodes.
        Document dummyDoc = new Document();
        g html = dummyDoc.K("html");
        html.K("head");
        html.K("body");

        g bodyElem = dummyDoc.c0();

        org.jsoup.parser.a_2 parser = new org.jsoup.parser.a_2();

        List<h> fragmentNodes = parser.c(new StringReader(body), bodyElem, "", new TreeParser(parser));

        // detach every node except the first from its parent
        h[] arr = fragmentNodes.toArray(new h[0]);
        // The array copy fixes what is iterated even if fragmentNodes changes. Index 0 is skipped,
        // so an empty or single-node fragment detaches nothing.
        for (int i = arr.length - 1; i > 0; i--) {
            arr[i].F();
        }

        // append all nodes to the body in their original order
        for (h node : arr) {
            bodyElem.J(node);
        }

        return dummyDoc;
    }
}
