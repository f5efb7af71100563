// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts;

import android.content.res.AssetManager;

/**
 * The standard fonts; they are read from the app's assets.
 */
public class StandardFontTF {

    public static AssetManager mAssetMgr;
}
