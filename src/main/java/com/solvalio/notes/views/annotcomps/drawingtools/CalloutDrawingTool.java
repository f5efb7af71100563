package com.solvalio.notes.views.annotcomps.drawingtools;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.solvalio.android.pdf.annotations.Annotation;
import com.solvalio.android.pdf.annotations.impl.CalloutAnnot;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.notes.settings.CalloutAnnotSettings;

/**
 * Tool for drawing Callout annotations.
 */
public class CalloutDrawingTool extends FreeTextDrawingTool {
    private int textBoxWidth;

    private int textBoxHeight;
    
    private int elbowLength;
    
    /**
     * Create a new Callout drawing tool.
     * 
     * @param ctx The Activity Context
     */
    public CalloutDrawingTool(Context ctx) {
        super(ctx);
    }
    
    /**
     * The annotation rectangle holds the text box plus the elbow, and at 90 and 270 degrees width
     * and height swap. For example, width 200, height 50, elbow 30, rotation 0 and point (100,
     * 300) give (100, 270)-(300, 350).
     */
    private RectF computeTextBoxRect(PointF pt) {
    	PointF pts = new PointF();
    	float w = textBoxWidth;
    	float h = textBoxHeight + elbowLength;
    	
    	int rot = getPageView().getPage().getPageRotation();
    	
    	float nrot = PdfUtil.normalizeRotation(rot);
    	
    	if (nrot == 0) {
    		pts.set(pt.x, pt.y - elbowLength);
    	} else if (nrot == 180) {
    		pts.set(pt.x - textBoxWidth, pt.y - textBoxHeight);
    	} else if (nrot == 90) {
    		pts.set(pt.x - elbowLength, pt.y - textBoxWidth);
    		h = textBoxWidth;
    		w = textBoxHeight + elbowLength;
    	} else if (nrot == 270) {
    		pts.set(pt.x - textBoxHeight, pt.y);
    		h = textBoxWidth;
    		w = textBoxHeight + elbowLength;
    	}
        
        // Any other rotation leaves the origin at 0,0 with the unrotated size.
        return new RectF(pts.x, pts.y, pts.x + w, pts.y + h);
    }
    
    /**
     * Returns this tool's PDF Annotation as a CalloutAnnot
     * @return
     */
    private CalloutAnnot getCalloutAnnot() {
    	return (CalloutAnnot)m_Annot;
    }
    
    /**
     * Return the width of this tool's text box in PDF points.
     * @return
     */
    public int getTextBoxWidth() {
		return textBoxWidth;
	}

    /**
     * Set the width of this tool's text box in PDF points.
     * @param textBoxWidth
     */
	public void setTextBoxWidth(int textBoxWidth) {
		this.textBoxWidth = textBoxWidth;
	}

	/**
	 * Return the height of this tool's text box in PDF points.
	 * @return
	 */
	public int getTextBoxHeight() {
		return textBoxHeight;
	}

	/**
	 * Set the height of this tool's text box in PDF points.
	 * @param textBoxHeight
	 */
	public void setTextBoxHeight(int textBoxHeight) {
		this.textBoxHeight = textBoxHeight;
	}

	/**
	 * Return the length of the elbow created when drawing callouts.
	 * @return
	 */
	public int getElbowLength() {
		return elbowLength;
	}

	/**
	 * Set the length of the elbow created when drawing callouts.
	 * @param elbowLength
	 */
	public void setElbowLength(int elbowLength) {
		this.elbowLength = elbowLength;
	}
	
	/**
	 * Turns a page point into one relative to the annotation rectangle's left/top. On rotated
	 * pages the text bounds are subtracted, so the point lands on the box's visual corner.
	 */
	private PointF toAnnotPoint(PointF point) {
    	// Now make the rect coincide with the visual rect
    	float x = point.x;
    	float y = point.y;
    	
    	int rot = getPageView().getPage().getPageRotation();
    	
    	float nrot = PdfUtil.normalizeRotation(rot);
    	
    	if (nrot == 0) {
    		// point is already correct.
    	} else if (nrot == 180) {
    		x = point.x - getCalloutAnnot().getTextBounds().width();
    		y = point.y - getCalloutAnnot().getTextBounds().height();
    	} else if (nrot == 90) {
    		y = point.y - getCalloutAnnot().getTextBounds().height();
    	} else if (nrot == 270) {
    		x = point.x - getCalloutAnnot().getTextBounds().width();
    	}
           
        return new PointF(x - getCalloutAnnot().getRectangle().left, y - getCalloutAnnot().getRectangle().top);
    }

    /*
     * Sets the initial leader line and text box geometry of the callout for the page rotation.
     */
    private void updateAnnotGeometry() {		
    	// All points are relative to the annotation rectangle, and pt is the text box origin. The
    	// leader array is start, elbow, then the attachment point on the box edge. For example,
    	// rotation 0, width 200, height 50 and elbow 30 give the box (0,30)-(200,80), with the
    	// leader meeting its top edge at (100,30) from (100,0).
    	PointF pt = new PointF();
    	PointF pt1 = new PointF();
    	PointF pt2 = new PointF();
    	PointF pt3 = new PointF();
    	
    	int w = textBoxWidth;
    	int h = textBoxHeight;
    	int rot = getPageView().getPage().getPageRotation();
    	
    	float nrot = PdfUtil.normalizeRotation(rot);
    	
    	if (nrot == 0) {
    		pt.set(0, elbowLength);
    		pt1.set(pt);
    		pt2.set(w/2, 0);
    		pt3.set(w/2, elbowLength);
    	} else if (nrot == 180) {
    		pt.set(0, 0);
    		pt1.set(w, h);
    		pt2.set(w/2, h + elbowLength);
    		pt3.set(w/2, h);
    	} else if (nrot == 90) {
    		pt.set(elbowLength, 0);
    		w = textBoxHeight;
    		h = textBoxWidth;
    		pt1.set(elbowLength, h);
    		pt2.set(0, h/2);
    		pt3.set(elbowLength, h/2);
    	} else if (nrot == 270) {
    		pt.set(0, 0);
    		w = textBoxHeight;
    		h = textBoxWidth;
    		pt1.set(w, 0);
    		pt2.set(w + elbowLength, h/2);
    		pt3.set(w, h/2);
    	}
        
        getCalloutAnnot().setLeaderGeometry(new float[] {pt1.x, pt1.y, pt2.x, pt2.y, pt3.x, pt3.y }, 
        		new RectF(pt.x, pt.y, pt.x + w, pt.y + h));
    }

    /*
     * Moves the text box to the drag position and bends the leader line toward the side of the box
     * facing the start point.
     */
    @Override
    public void dragged(MotionEvent ev) {
    	PointF s = convScreenToPdf(m_StartX, m_StartY);
    	PointF e = convScreenToPdf(ev.getX(), ev.getY());
    	
        RectF annotRect = getCalloutAnnot().getRectangle();    	
    	
		PointF txtpt = toAnnotPoint(e);							
		
		float width = getCalloutAnnot().getTextBounds().width();
		float height = getCalloutAnnot().getTextBounds().height();
		
		RectF txtRect = new RectF(txtpt.x, txtpt.y, txtpt.x + width, txtpt.y + height);
		
		int top = 0;
		int left = 0;
		int right = 0;

		// The leader attaches to the left or right edge only when the start point is more than an
		// elbow length beyond that side. Otherwise it attaches to the top edge if the start lies
		// above the box, and to the bottom edge if not.
		if (s.x <= annotRect.left + txtRect.left - elbowLength) {
			left = 1;
		} else if (s.x >= annotRect.left + txtRect.left + txtRect.width() + elbowLength) {
			right = 1;
		} else if (s.y < annotRect.top + txtRect.top) {
			top = 1;
		}
		
		float x2 = 0; 
		float x3 = 0; 
		
		float y2 = 0; 
		float y3 = 0;

		if (left == 1) {
			x2 = txtRect.left;
			y2 = txtRect.top + txtRect.height() / 2;

			x3 = x2 - elbowLength;
			y3 = y2;
			
		} else if (right == 1) {
			x2 = txtRect.left + txtRect.width();
			y2 = txtRect.top + txtRect.height() / 2;

			x3 = x2 + elbowLength;
			y3 = y2;
		} else {
			x2 = txtRect.left + txtRect.width() / 2;
			
			if (top == 1) {
				y2 = txtRect.top;
				y3 = y2 - elbowLength;
			} else {
				y2 = txtRect.top + txtRect.height();
				y3 = y2 + elbowLength;
			}
			
			x3 = x2;
		}

		// The start point is made annotation-relative only after the side tests, because they
		// compare page coordinates.
		s.x = s.x - annotRect.left;
		s.y = s.y - annotRect.top;
		
        getCalloutAnnot().setLeaderGeometry(new float[] { s.x, s.y, x3, y3, x2, y2 }, txtRect);
        
        // The geometry changed, so the view is laid out again and redrawn.
        requestLayout();
        postInvalidate();    	
    }
    
	/*
	 * Create the callout positioned where the user tapped.
	 */
    @Override
    protected Annotation initAnnot(PointF point) {
        // This must run first, because it creates the m_Annot the following lines use.
        initAnnotProps();
        
        // Negative screen coordinates are clamped to 0. The start is kept in screen coordinates,
        // and dragged converts it on each move.
        float px = Math.max(0, point.x);
        float py = Math.max(0, point.y);        
        PointF s = convScreenToPdf(new PointF(px, py));
        
        m_Annot.setRectangle(computeTextBoxRect(s));
        
        m_StartX = px;
        m_StartY = py;

        updateAnnotGeometry();
        
        return m_Annot;
    }

	/*
	 * Create a new callout using the tool's current settings.
	 */
    @Override
    protected void initAnnotProps() {
        // Each call makes a fresh annotation. Its rotation is taken from the page, the same value
        // the geometry methods branch on.
        m_Annot = new CalloutAnnot(0.0F); 
        
        ((CalloutAnnot)m_Annot).setRotation(m_PageView.getPage().getPageRotation());
        
        ((CalloutAnnot)m_Annot).setFontSize(initFontSize);
        ((CalloutAnnot)m_Annot).setFont(initFont);
        ((CalloutAnnot)m_Annot).setTextColor(initTextColor);    
        ((CalloutAnnot)m_Annot).setBorderColor(initBorderColor);
        ((CalloutAnnot)m_Annot).setColor(initFillColor);
        ((CalloutAnnot)m_Annot).setFillEnabled(initHasFillColor);
        ((CalloutAnnot)m_Annot).setBorderWidth(initBorderWidth);
        ((CalloutAnnot)m_Annot).setAlpha(initAlpha);
    }

    /*
     * Loads the cached settings for the tool
     */
    @Override
    void initSettings() {
        // Copies the current static settings, so later changes to them take effect only when this
        // runs again.
        initBorderWidth = CalloutAnnotSettings.BORDER_WIDTH;
        initBorderColor = CalloutAnnotSettings.BORDER_COLOR;
        initFillColor = CalloutAnnotSettings.FILL_COLOR;        
        initHasFillColor = CalloutAnnotSettings.HAS_FILL_COLOR;
        initAlpha = CalloutAnnotSettings.ALPHA;
        initFontSize = CalloutAnnotSettings.FONT_SIZE;
        initFont = CalloutAnnotSettings.FONT;
        initTextColor = CalloutAnnotSettings.TEXT_COLOR;
        textBoxWidth = CalloutAnnotSettings.TEXT_BOX_WIDTH;
        textBoxHeight = CalloutAnnotSettings.TEXT_BOX_HEIGHT;
        elbowLength = CalloutAnnotSettings.ELBOW_LENGTH;
    }

}
