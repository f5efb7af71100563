// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.page;

import android.graphics.Matrix;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfStream;
import com.solvalio.android.pdfViewer.colorspace.ColorSpace;
import com.solvalio.android.pdfViewer.colorspace.ColorSpaceFactory;
import com.solvalio.android.pdfViewer.colorspace.DeviceCmykSpace;
import com.solvalio.android.pdfViewer.colorspace.DeviceGraySpace;
import com.solvalio.android.pdfViewer.colorspace.PatternSpace;
import com.solvalio.android.pdfViewer.fonts.FontFactory;
import com.solvalio.android.pdfViewer.fonts.PdfFont;
import com.solvalio.android.pdfViewer.function.PdfFunction;
import com.solvalio.android.pdfViewer.images.BaseImage;
import com.solvalio.android.pdfViewer.pattern.PatternPaint;

/**
 * What drawing a page needs besides its resources: the loaders of colour spaces, fonts, images,
 * forms, functions and patterns, and the optional-content configuration. Only the device colour
 * spaces and a fallback font are made here; the rest of the renderer is not part of this
 * stand-in, and its loaders say so.
 */
public class RenderContext {

    private static final String UNAVAILABLE = " are not available in this PDF stand-in.";

    private final PdfDictionary optionalContentConfig;

    public RenderContext(PdfDictionary optionalContentConfig) {
        this.optionalContentConfig = optionalContentConfig;
    }

    public PdfDictionary getOptionalContentConfig() {
        return optionalContentConfig;
    }

    public ColorSpaceLoader getColorSpaceLoader() {
        return new ColorSpaceLoader();
    }

    public FontLoader getFontLoader() {
        return new FontLoader();
    }

    public ImageLoader getImageLoader() {
        return new ImageLoader();
    }

    public FormLoader getFormLoader() {
        return new FormLoader();
    }

    public FunctionFactory getFunctionFactory() {
        return new FunctionFactory();
    }

    public PatternLoader getPatternLoader() {
        return new PatternLoader();
    }

    public static class ColorSpaceLoader {
        public ColorSpace load(PdfObject cs, PageResources resources, RenderContext rc) throws PDFException {
            if (cs == null || cs.isName("DeviceRGB") || cs.isName("RGB")) {
                return ColorSpaceFactory.getDeviceRgb();
            } else if (cs.isName("DeviceGray") || cs.isName("G")) {
                return DeviceGraySpace.getInstance();
            } else if (cs.isName("DeviceCMYK") || cs.isName("CMYK")) {
                return DeviceCmykSpace.getInstance();
            } else if (cs.isName("Pattern")) {
                return new PatternSpace(null);
            }
            throw new PDFException("Colour spaces other than the device ones" + UNAVAILABLE);
        }
    }

    public static class FontLoader {
        /**
         * Embedded and standard fonts are not read here: every font is drawn with the fallback.
         */
        public PdfFont load(PdfDictionary font, float size, RenderContext rc, PageResources resources, int color) {
            PdfObject name = font.get("BaseFont");
            return FontFactory.createMissingFont(size, name != null ? name.asString() : "");
        }
    }

    public static class ImageLoader {
        public BaseImage loadImage(PdfStream image, PageResources resources, RenderContext rc) throws PDFException {
            throw new PDFException("Images" + UNAVAILABLE);
        }

        public BaseImage loadInlineImage(PdfStream image, PageResources resources, RenderContext rc) throws PDFException {
            throw new PDFException("Images" + UNAVAILABLE);
        }
    }

    public static class FormLoader {
        public BaseImage loadForm(PdfStream form, RenderContext rc, PageResources resources, Matrix matrix) throws PDFException {
            throw new PDFException("Form XObjects" + UNAVAILABLE);
        }
    }

    public static class FunctionFactory {
        public Parsed create(PdfObject function) throws PDFException {
            throw new PDFException("Functions" + UNAVAILABLE);
        }

        /**
         * A function read from its object.
         */
        public static class Parsed {
            private final PdfFunction function;

            public Parsed(PdfFunction function) {
                this.function = function;
            }

            public PdfFunction getFunction() {
                return function;
            }
        }
    }

    public static class PatternLoader {
        public PatternPaint load(PdfDictionary pattern, RenderContext rc, PageResources resources) throws PDFException {
            throw new PDFException("Patterns" + UNAVAILABLE);
        }
    }
}
