/*
 * Holds four corners keyed 0 to 3 and draws them as a closed outline with round handles, shifted
 * by the padding from offset(). The host orders detected corners with getOrderedPoints, checks
 * them with isValidShape and passes them to setPoints. Touches then move single corners in place,
 * and getPoints hands out copies of the result. Drawing and dragging do nothing until exactly four
 * points are set.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crop frame laid over the page being edited: four corner handles joined by lines, which the
 * user drags into place. Keys 0 to 3 are top-left, top-right, bottom-left and bottom-right. Points
 * are in bitmap coordinates; the view is the bitmap plus a padding on every side (see
 * EditPhotoFragment.loadCropArea), so the handles can reach the edges.
 */
public class PolygonView extends FrameLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setPoints stores copies, so the caller's PointF objects are never changed. Dragging mutates
     * these stored copies.
     */
    private final Map<Integer, PointF> points = new HashMap<>();
    private final float handleRadius;
    /**
     * -1 means no corner is held. It is set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private int draggedCorner = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default. Without this call, the outline and handles would
        // not appear.
        setWillNotDraw(false);
        // 12 dp: at density 2 the handle radius is 24 px.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setAlpha(200);
    }

    /**
     * A copy of the corners, in bitmap coordinates.
     */
    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            copy.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        return copy;
    }

    public void setPoints(Map<Integer, PointF> pointFMap) {
        // A map of any other size is ignored, and the previous points stay.
        if (pointFMap.size() == 4) {
            points.clear();
            for (Map.Entry<Integer, PointF> entry : pointFMap.entrySet()) {
                points.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
            }
            invalidate();
        }
    }

    /**
     * Sorts four detected corners around their centre: left or right of it, above or below it.
     */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> pointFList) {
        PointF centre = new PointF();
        for (PointF point : pointFList) {
            // Each point contributes its share, so the sum is the mean. For (0,0), (10,0), (0,10)
            // and (10,10), the centre is (5,5). An empty list leaves the loops idle and returns an
            // empty map.
            centre.x += point.x / pointFList.size();
            centre.y += point.y / pointFList.size();
        }
        Map<Integer, PointF> ordered = new HashMap<>();
        for (PointF point : pointFList) {
            // A point lying on either centre line keeps -1, and later points with the same key
            // overwrite it. For the diamond (5,0), (10,5), (5,10), (0,5) the centre is (5,5), and
            // all four points map to -1, which leaves one entry.
            int corner = -1;
            if (point.x < centre.x && point.y < centre.y) {
                corner = 0;
            } else if (point.x > centre.x && point.y < centre.y) {
                corner = 1;
            } else if (point.x < centre.x && point.y > centre.y) {
                corner = 2;
            } else if (point.x > centre.x && point.y > centre.y) {
                corner = 3;
            }
            ordered.put(corner, point);
        }
        return ordered;
    }

    /**
     * Valid when each of the four corners was found once.
     */
    public boolean isValidShape(Map<Integer, PointF> pointFMap) {
        // Four entries with all of keys 0 to 3 rules out a -1 key and any corner found twice.
        return pointFMap.size() == 4 && pointFMap.containsKey(0) && pointFMap.containsKey(1)
                && pointFMap.containsKey(2) && pointFMap.containsKey(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() != 4) {
            return;
        }
        float offset = offset();
        // Joining tl, tr, br, bl and back to tl traces the outline without drawing the diagonals.
        PointF tl = points.get(0), tr = points.get(1), bl = points.get(2), br = points.get(3);
        canvas.drawLine(tl.x + offset, tl.y + offset, tr.x + offset, tr.y + offset, linePaint);
        canvas.drawLine(tr.x + offset, tr.y + offset, br.x + offset, br.y + offset, linePaint);
        canvas.drawLine(br.x + offset, br.y + offset, bl.x + offset, bl.y + offset, linePaint);
        canvas.drawLine(bl.x + offset, bl.y + offset, tl.x + offset, tl.y + offset, linePaint);
        for (PointF point : points.values()) {
            canvas.drawCircle(point.x + offset, point.y + offset, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points.size() != 4) {
            return super.onTouchEvent(event);
        }
        float offset = offset();
        // Removing the padding puts the touch in the same bitmap coordinates as the points.
        float x = event.getX() - offset;
        float y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = nearestCorner(x, y);
                // Returning false when no handle is near lets the gesture go elsewhere, and this
                // view then gets no further events from that gesture.
                return draggedCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner != -1) {
                    PointF point = points.get(draggedCorner);
                    // Clamped to the bitmap area. With a view 1000 px wide and a 40 px padding, x
                    // stays within 0 to 920.
                    point.x = Math.max(0, Math.min(x, getWidth() - 2 * offset));
                    point.y = Math.max(0, Math.min(y, getHeight() - 2 * offset));
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedCorner = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The padding around the bitmap, read from the scanPadding dimension the host uses.
     */
    private float offset() {
        // Read from resources on every call, so drawing and touch handling always use the same
        // value.
        return getResources().getDimension(de.landbw.izlbw.izmyshare.android.R.dimen.scanPadding);
    }

    private int nearestCorner(float x, float y) {
        int nearest = -1;
        // Only a corner within three handle radii (36 dp) can be grabbed. Using <= while shrinking
        // best selects the closest corner, and on a tie the one iterated later wins.
        float best = 3 * handleRadius;
        for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
            float distance = (float) Math.hypot(entry.getValue().x - x, entry.getValue().y - y);
            if (distance <= best) {
                best = distance;
                nearest = entry.getKey();
            }
        }
        return nearest;
    }
}
