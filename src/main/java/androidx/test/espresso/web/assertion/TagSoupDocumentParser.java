/*
 * Turns an HTML string, which need not be well-formed, into a W3C DOM Document by running a
 * TagSoup SAX parser through an identity transform into a DOMResult. Each instance owns one
 * parser, configured once at construction, while transformer factories are kept one per thread.
 */
package androidx.test.espresso.web.assertion;

import androidx.test.espresso.web.internal.deps.guava.base.Preconditions;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;

import org.ccil.cowan.tagsoup.Parser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public final class TagSoupDocumentParser {
    /**
     * Each thread lazily gets its own factory on first get(), since TransformerFactory instances
     * are not guaranteed thread-safe.
     */
    private static final ThreadLocal<TransformerFactory> transformerFactory = new ThreadLocal<TransformerFactory>() {
        @Override
        protected TransformerFactory initialValue() {
            return TransformerFactory.newInstance();
        }
    };
    private final Parser parser = new Parser();

    public static TagSoupDocumentParser newInstance() throws SAXNotRecognizedException, SAXNotSupportedException {
        return new TagSoupDocumentParser();
    }

    private TagSoupDocumentParser() throws SAXNotRecognizedException, SAXNotSupportedException {
        // Namespace processing is switched off before any parse; setFeature is the source of the
        // SAX exceptions declared by newInstance.
        this.parser.setFeature("http://xml.org/sax/features/namespaces", false);
    }

    public final Document parse(String htmlDocument) throws SAXException, IOException {
        Preconditions.checkNotNull(htmlDocument);
        SAXSource source = new SAXSource(this.parser, new InputSource(new StringReader(htmlDocument)));
        DOMResult result = new DOMResult();
        try {
            // A transformer made without a stylesheet copies the parser's events unchanged, so the
            // DOMResult's node is the built Document.
            transformerFactory.get().newTransformer().transform(source, result);
            return (Document) result.getNode();
        } catch (TransformerException e) {
            // Transform failures are wrapped so callers handle only SAXException and IOException.
            throw new SAXException(e);
        }
    }
}
