// Stand-in for the scanner's native library libScanner.so (not in the first commit, served by no registry): the two
// functions EditPDFActivity declares external. The page is found as the bounding box of the pixels that differ from
// the image's corner colour, and cut out along that box (no perspective warp). Pixels are read and bitmaps made
// through android.graphics.Bitmap's own Java methods, so no Android NDK library is needed.
#include <jni.h>
#include <stdlib.h>

#define CLASS(name) Java_de_codecentric_centerdevice_base_android_presentation_view_scanCreateDocument_edit_EditPDFActivity_##name

/** How far (per colour channel) a pixel may stray from the corner colour and still count as background. */
#define TOLERANCE 32

/** Compares red, green and blue (a scaled bitmap's edge pixels are part transparent, their colour the same). */
static int differs(jint a, jint b) {
    for (int shift = 0; shift < 24; shift += 8) {
        if (abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > TOLERANCE) return 1;
    }
    return 0;
}

/**
 * The page's corners as x1..x4 then y1..y4, in the order top-left, top-right, bottom-left, bottom-right: the bounding
 * box of the pixels that differ from the top-left pixel's colour, or the whole image when none do.
 */
JNIEXPORT jfloatArray JNICALL CLASS(getPoints)(JNIEnv *env, jobject activity, jobject bitmap) {
    jclass type = (*env)->GetObjectClass(env, bitmap);
    jint width = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, type, "getWidth", "()I"));
    jint height = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, type, "getHeight", "()I"));
    jintArray row = (*env)->NewIntArray(env, width);
    jmethodID getPixels = (*env)->GetMethodID(env, type, "getPixels", "([IIIIIII)V");
    jint *pixels = malloc(sizeof(jint) * (width > 0 ? width : 1));
    jint background = 0;
    jint left = width, top = height, right = 0, bottom = 0;
    for (jint y = 0; y < height && !(*env)->ExceptionCheck(env); y++) {
        (*env)->CallVoidMethod(env, bitmap, getPixels, row, 0, width, 0, y, width, 1);
        (*env)->GetIntArrayRegion(env, row, 0, width, pixels);
        if (y == 0) background = pixels[0];
        for (jint x = 0; x < width; x++) {
            if (differs(pixels[x], background)) {
                if (x < left) left = x;
                if (x + 1 > right) right = x + 1;
                if (y < top) top = y;
                if (y + 1 > bottom) bottom = y + 1;
            }
        }
    }
    free(pixels);
    if (left >= right) {
        left = 0, top = 0, right = width, bottom = height;
    }
    jfloat corners[8] = {left, right, left, right, top, top, bottom, bottom};
    jfloatArray result = (*env)->NewFloatArray(env, 8);
    (*env)->SetFloatArrayRegion(env, result, 0, 8, corners);
    return result;
}

static jfloat least(jfloat a, jfloat b, jfloat c, jfloat d) {
    jfloat m = a < b ? a : b;
    m = m < c ? m : c;
    return m < d ? m : d;
}

static jfloat most(jfloat a, jfloat b, jfloat c, jfloat d) {
    jfloat m = a > b ? a : b;
    m = m > c ? m : c;
    return m > d ? m : d;
}

/**
 * A new bitmap cut from the original along the bounding box of the four points, kept inside the image
 * (Bitmap.createBitmap(source, x, y, width, height)); its exception stands when the box is empty.
 */
JNIEXPORT jobject JNICALL CLASS(getScannedBitmap)(JNIEnv *env, jobject activity, jobject original,
        jfloat x1, jfloat y1, jfloat x2, jfloat y2, jfloat x3, jfloat y3, jfloat x4, jfloat y4) {
    jclass type = (*env)->GetObjectClass(env, original);
    jint width = (*env)->CallIntMethod(env, original, (*env)->GetMethodID(env, type, "getWidth", "()I"));
    jint height = (*env)->CallIntMethod(env, original, (*env)->GetMethodID(env, type, "getHeight", "()I"));
    jint left = (jint) least(x1, x2, x3, x4), top = (jint) least(y1, y2, y3, y4);
    jint right = (jint) (most(x1, x2, x3, x4) + 0.5f), bottom = (jint) (most(y1, y2, y3, y4) + 0.5f);
    left = left < 0 ? 0 : left;
    top = top < 0 ? 0 : top;
    right = right > width ? width : right;
    bottom = bottom > height ? height : bottom;
    jmethodID create = (*env)->GetStaticMethodID(env, type, "createBitmap", "(Landroid/graphics/Bitmap;IIII)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, type, create, original, left, top, right - left, bottom - top);
}
