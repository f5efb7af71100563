/*
 * Implements a single-value text form field backed by both the PDF field dictionary (V, DV,
 * MaxLen, flag bits) and the XFA template and data nodes. Every value change funnels into
 * applyValue, which skips unchanged values, enforces the fill-form permission, and then either
 * stores at once or, when a script context exists, first runs keystroke and validate scripts on a
 * background thread. storeValue is the one place that sets the value, redraws appearances, mirrors
 * the text into the dictionary and data node (except for passwords) and notifies listeners.
 * updateDateFormat turns the template's ui element and picture clause into a SimpleDateFormat and
 * FormatType, which setDateFields and getCalendar then use to format and parse the text.
 */
package com.solvalio.android.pdf.form.fields;

import android.util.Log;

import com.solvalio.android.debug.DebugFlags;
import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.PDFPermissionException;
import com.solvalio.android.pdf.PDFPermissions;
import com.solvalio.android.pdf.form.TextField;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.objects.PdfInteger;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdf.util.PdfOutputStream;
import com.solvalio.android.pdf.util.PdfUtil;
import com.solvalio.android.pdfProcess.Destinations;
import com.solvalio.android.pdfViewer.actions.JSAction;
import com.solvalio.android.pdfViewer.fonts.encoding.TextEncoder;
import com.solvalio.android.pdfViewer.rendering.PageResources;
import com.solvalio.android.pdfViewer.rendering.RenderContext;
import com.solvalio.android.xml.XmlNode;
import com.solvalio.notes.javascript.DateTimeField;
import com.solvalio.notes.javascript.Event;
import com.solvalio.notes.javascript.support.JSFormatParser;
import com.solvalio.notes.javascript.support.JSValueConverter;
import com.solvalio.notes.javascript.support.ScriptEnvironment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Stack;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Represents a Text Field in the Form.
 * 
 */
public class TextFieldWidget extends FormFieldBase implements TextField, DateTimeField {

	public final static String FIELD_TYPE = "Tx";

	public final static String TYPE_NAME = "TextField";

	/**
	 * Each flag is a single power-of-two bit in the field flags, e.g. 4096 is 1<<12 and 16777216
	 * is 1<<24. The setters OR a bit in or AND it out with ~, leaving the other bits alone.
	 */
	private final static int MULTILINE_FLAG = 4096;
	private final static int PASSWORD_FLAG = 8192;
	private final static int FILE_SELECT_FLAG = 1048576;
	private final static int DO_NOT_SPELL_CHECK_FLAG = 4194304;
	private final static int DO_NOT_SCROLL_FLAG = 8388608;
	private final static int COMB_FLAG = 16777216;

	/**
	 * Filled from the MaxLen entry by readFieldDict and written back by setMaxLen.
	 */
	private int maxLength;
	/**
	 * Current text, which may be null. It is assigned only by storeValue and readFieldDict.
	 */
	private String value;
	/**
	 * Stays null until updateDateFormat sees a dateTimeEdit ui element; setDateFields dereferences
	 * it without a check.
	 */
	private SimpleDateFormat dateFormat;
	private TextField.FormatType formatType;
	String pictureFormat;
	/**
	 * Cached by getJSFormat on first use and never recomputed afterwards.
	 */
	private DateTimeField.JSFormatType jsFormat;
	/**
	 * Incremented on each async apply. A background thread stores its result only if its number is
	 * still the latest, so a slower, older script run cannot overwrite a newer value.
	 */
	private final AtomicInteger applyGeneration = new AtomicInteger();

	/**
	 * The order matters: findFirstChild returns the first of these names present under ui.
	 */
	private final static String[] FIELD_UI_TYPES = { "textEdit", "numericEdit", "dateTimeEdit", "passwordEdit", "barcode",
			"button", "checkButton", "choiceList", "defaultUi", "imageEdit", "signature" };

	public TextFieldWidget(AcroForm form, FormFieldBase parent, PdfDictionary dict, PageResources pRes, RenderContext rc,
			int page, int rotation, Destinations destinataions, boolean readOnly, Stack<FormFieldBase> viewed) throws PDFException {
		super(form, parent, dict, pRes, rc, page, rotation, destinataions, readOnly, viewed);
	}

	/**
	 * The result is in points. An explicit margin attribute wins and is converted mm to points
	 * (/25.4*72), e.g. 10mm gives about 28.35pt. Otherwise a visible border gives twice the edge
	 * width and a hidden border gives 0. The caller's default survives only when there is no ui
	 * element.
	 */
	private double getInsetPoints(double defaultValue, String insetAttrib, int defaultEdgeNumber) {
		double retVal = defaultValue;
		XmlNode ui = findUiElement();
		if (ui != null) {
			XmlNode margin = ui.getChild("margin");
			if (margin != null) {
				String inset = margin.getAttribute(insetAttrib);
				if (inset != null) {
					return UnitConverter.toMillimeters(inset) / 25.4 * 72.0;
				}
			}
			XmlNode border = ui.getChild("border");
			if (border != null && !PdfUtil.isEqual(border.getAttribute("presence"), "hidden")) {

				// Half a point expressed in millimetres, so it shares units with UnitConverter
				// results. With no edge elements it yields an inset of exactly 1pt.
				double borderWidth = .5 / 72.0 * 25.4;
				Vector edges = border.getChildren("edge");
				if (edges != null && edges.size() > 0) {
					// defaultEdgeNumber picks the edge. If fewer edges are listed, the last one is
					// used, so leftInset's index 3 falls back to edge 0 when only one edge exists.
					XmlNode edge = (XmlNode) (defaultEdgeNumber < edges.size() ? edges.get(defaultEdgeNumber) : edges.get(edges
							.size() - 1));
					String width = edge.getAttributeOrDefault("thickness", "0.5pt");
					borderWidth = UnitConverter.toMillimeters(width);
					String stroke = edge.getAttributeOrDefault("stroke", "solid");
					if (stroke.equalsIgnoreCase("embossed") || stroke.equalsIgnoreCase("etched")
							|| stroke.equalsIgnoreCase("lowered") || stroke.equalsIgnoreCase("raised")) {
						borderWidth *= 2.0;
					}
				}
				// Converts millimetres to points and doubles the result. A 0.5pt solid edge gives
				// 1pt; the same edge embossed gives 2pt.
				retVal = borderWidth / 25.4 * 2.0 * 72.0;
			} else {
				retVal = 0.0;
			}
		}
		return retVal;
	}

	private XmlNode findFirstChild(XmlNode element, String[] names) {
		for (int x = 0; x < names.length; ++x) {
			XmlNode child = element.getChild(names[x]);
			if (child != null) {
				return child;
			}
		}
		return null;
	}

	private void applyValueAsync(final String newValue, final boolean flag, final Integer[] allPages) {
		// The generation is taken on the caller's thread before the worker starts, so call order
		// decides which value is newest.
		final int generation = applyGeneration.incrementAndGet();
		new Thread(new Runnable() {
			public void run() {
				String ev = newValue;

				// The keystroke script runs first. The validate script then sees the value
				// keystroke may have rewritten, and it may rewrite it again.
				Event evt = fireKeystrokeEvent(ev);
				if (evt != null) {
					ev = evt.jsGet_value().toString();

				}

				Event validateEvt = fireValidateEvent(ev);
				if (validateEvt != null) {
					ev = validateEvt.jsGet_value().toString();

				}
				// The value is accepted only if every event that fired returned rc true. An event
				// that did not fire (null) counts as accepted.
				boolean valid = (evt == null || evt.jsGet_rc().booleanValue());
				valid &= (validateEvt == null || validateEvt.jsGet_rc().booleanValue());

				if (!valid) {
					// rejected by a script: only refresh the widgets
					updateAppearances(allPages);

				} else {
					// The lock makes the generation check and the store one atomic step against
					// other apply threads. A stale run returns here without storing and without
					// triggering calculation.
					synchronized (TextFieldWidget.this) {
						if (generation != applyGeneration.get()) {
							return;
						}
						storeValue(ev, allPages);
					}
					// Calculation runs only when the caller asked for it. It is posted to the UI
					// thread because storeValue may have run on this worker thread.
					if (getScriptContext() != null && flag) {
						ScriptEnvironment.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								getForm().getDocument().calculateNow(TextFieldWidget.this);
							}
						});
					}
				}
			}
		}).start();
	}

	private void storeValue(String newValue, Integer[] allPages) {
		// The field is assigned first so that updateAppearances draws the new text.
		value = newValue;

		updateAppearances(allPages);

		// update the dictionary for this field
		if (fieldDictionary != null && !isPassword()) { // password values are not stored in the dictionary
			if (newValue != null) {
				fieldDictionary.setObject("V", new PdfString(newValue));
			} else {
				fieldDictionary.removeObject("V");
			}
		}

		// Password text is kept out of the XFA data node as well as the dictionary.
		if (!isPassword()) {
			saveValue(dataNode);
		}

		// Listener failures are printed rather than thrown, since this may be running on the
		// background thread with no caller to catch them.
		try {
			fireValueChanged();
		} catch (PDFException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * When a template exists, "middle" maps to 0, "bottom" to 3, and any other or missing vAlign
	 * to 1. def is returned only when there is no template.
	 */
	public int getVerticalAlign(int def) {
		if (templateNode != null) {
			XmlNode para = templateNode.getChild("para");
			if (para != null) {
				String vAlign = para.getAttribute("vAlign");
				if (vAlign != null) {
					if (vAlign.equalsIgnoreCase("middle")) {
						return 0;
					} else if (vAlign.equalsIgnoreCase("bottom")) {
						return 3;
					}
				}
			}
			return 1;
		}
		return def;
	}

	private XmlNode findUiElement() {
		if (templateNode != null) {
			XmlNode ui = templateNode.getChild("ui");
			if (ui != null) {
				return findFirstChild(ui, FIELD_UI_TYPES);
			}
		}
		return null;
	}

	/**
	 * Based on the keystroke script's format, not on the XFA picture clause, which is what
	 * updateDateFormat reads.
	 */
	public boolean hasDateFormat() {
		return !getJSFormat().equals(DateTimeField.JSFormatType.NORMAL) && !getJSFormat().equals(DateTimeField.JSFormatType.NUMERIC);

	}
	
	private void updateDateFormat() {
		// formatType is reset on every call, but dateFormat is assigned only in the dateTimeEdit
		// branch.
		formatType = TextField.FormatType.NORMAL;

		if (templateNode != null) {
			XmlNode ui = templateNode.getChild("ui");
			if (ui != null) {

				if (ui.getChild("numericEdit") != null) {
					formatType = TextField.FormatType.NUMERIC;
				} else if (ui.getChild("dateTimeEdit") != null) {					
					// This pattern is used for an empty picture and for date.medium{} and
					// date.default{}.
					dateFormat = new SimpleDateFormat("MMM d, yyyy");	//Default date time format
					formatType = TextField.FormatType.DATE;
					
					pictureFormat = getPicture();
					if (!PdfUtil.isEmpty(pictureFormat)) {
						if (pictureFormat.equals("date.short{}")) {
							dateFormat = new SimpleDateFormat("MM/dd/yy");
						} else if (pictureFormat.equals("date.medium{}")
								|| pictureFormat.equals("date.default{}")) {
							// keep the default format
						} else if (pictureFormat.equals("date.long{}")) {
							dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
						} else if (pictureFormat.equals("date.full{}")) {
							dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
						} else if (pictureFormat.equals("time.short{}")) {
							dateFormat = new SimpleDateFormat("hh:mm a");
							formatType = TextField.FormatType.TIME;
						} else if (pictureFormat.equals("time.medium{}")) {
							dateFormat = new SimpleDateFormat("hh:mm:ss a");
							formatType = TextField.FormatType.TIME;
						} else if (pictureFormat.equals("time.default{}")) {
							dateFormat = new SimpleDateFormat("hh:mm:ss a");
							formatType = TextField.FormatType.TIME;
						} else if (pictureFormat.equals("time.long{}")) {
							dateFormat = new SimpleDateFormat("hh:mm:ss a");
							formatType = TextField.FormatType.TIME;
						} else if (pictureFormat.equals("time.full{}")) {
							dateFormat = new SimpleDateFormat("hh:mm:ss a Z");
							formatType = TextField.FormatType.TIME;
						} else if (pictureFormat.equals("datetime.default{}")) {
							dateFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss a");
							formatType = TextField.FormatType.DATETIME;
						} else if (pictureFormat.equals("datetime.medium{}")) {
							dateFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss a");
							formatType = TextField.FormatType.DATETIME;
						} else if (pictureFormat.equals("datetime.short{}")) {
							dateFormat = new SimpleDateFormat("MM/dd/yy hh:mm a");
							formatType = TextField.FormatType.DATETIME;
						} else if (pictureFormat.equals("datetime.long{}")) {
							dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a");
							formatType = TextField.FormatType.DATETIME;
						} else if (pictureFormat.equals("datetime.full{}")) {
							dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm:ss a Z");
							formatType = TextField.FormatType.DATETIME;
						} else {
							// Custom pictures are rewritten toward SimpleDateFormat syntax. H
							// becomes h first, in every branch, so 24-hour letters turn into
							// 12-hour ones.
							String format = pictureFormat.replaceAll("H", "h");
							
							// time{...}: the wrapper is stripped and A, S and M are lowercased.
							// For example, time{HH:MM:SS A} becomes hh:mm:ss a.
							if (format.startsWith("time{")) {
								formatType = TextField.FormatType.TIME;
								format = format.replace("time", "").replace("{", "").replace("}", "");
								format = format.replaceAll("A", "a");
								format = format.replaceAll("S", "s");								
								format = format.replaceAll("M", "m");

								// The SimpleDateFormat constructor throws on an invalid pattern,
								// so a fixed fallback pattern is used and the error is logged.
								try {
									dateFormat = new SimpleDateFormat(format);
								} catch (Throwable e) {
									dateFormat = new SimpleDateFormat("hh:mm:ss a");
									Log.e("error", Log.getStackTraceString(e));
								}
							}else if (format.startsWith("h:") || format.startsWith("hh:")) {
								formatType = TextField.FormatType.TIME;
								
								format = format.replaceAll("A", "a");
								format = format.replaceAll("S", "s");
								format = format.replaceAll("M", "m");
								
								try {									
									dateFormat = new SimpleDateFormat(format);
								} catch (Throwable e) {
									dateFormat = new SimpleDateFormat("hh:mm:ss a");
									Log.e("error", Log.getStackTraceString(e));
								}							

							} else if (format.contains("time")) {
								formatType = TextField.FormatType.DATETIME;
								int timePos = format.indexOf("time");
								char c[] = format.toCharArray(); // modify the M inside the timeformat
								for (int x = 0; x < c.length; ++x) {
									if (c[x] == 'M' && x > timePos) {
										c[x] = 'm';
									}									
								}								
								format = new String(c);

								format = format.replaceAll("Y", "y");
								format = format.replaceAll("D", "d");								
								format = format.replaceAll("A", "a");
								format = format.replaceAll("S", "s");
								format = format.replace("time", "");
								format = format.replace("date", "");
								format = format.replace("{", "").replace("}", "");

								try {
									dateFormat = new SimpleDateFormat(format);
								} catch (Throwable t) {
									dateFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss a");
									Log.e("error", Log.getStackTraceString(t));
								}
							} else {
								// Anything else is treated as a date. For example,
								// date{YYYY-MM-DD} becomes yyyy-MM-dd.
								formatType = TextField.FormatType.DATE;
								format = format.replace("date", "").replace("{", "").replace("}", "");
								format = format.replaceAll("Y", "y");
								format = format.replaceAll("D", "d");

								try {
									dateFormat = new SimpleDateFormat(format);
								} catch (Throwable t) {
									dateFormat = new SimpleDateFormat("MMM d, yyyy");
									Log.e("error", Log.getStackTraceString(t));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The format/picture text is preferred, with ui/picture as the fallback. It assumes
	 * templateNode and its ui child are non-null, which updateDateFormat checks before calling.
	 */
	private String getPicture() {
		String picture = "";
		XmlNode format = templateNode.getChild("format");
		if (format != null) {
			XmlNode formatPicture = format.getChild("picture");
			if (formatPicture != null) {
				picture = formatPicture.getText();
			}
		}
		if (PdfUtil.isEmpty(picture)) {
			XmlNode uiPicture = templateNode.getChild("ui").getChild("picture");
			if (uiPicture != null) {
				picture = uiPicture.getText();
			}
		}
		return picture;

	}

	public double getLineHeight(double def) {
		if (templateNode != null) {
			XmlNode para = templateNode.getChild("para");
			if (para != null) {
				String lineHeight = para.getAttribute("lineHeight");
				if (lineHeight != null) {
					// Converts the lineHeight attribute from millimetres to points.
					return UnitConverter.toMillimeters(lineHeight) / 25.4 * 72.0;
				}
			}
		}
		return def;
	}

	@Override
	public void clearValue() throws PDFException {
		// Goes through the full setValue path, so permission checks, scripts and calculation all
		// apply.
		setValue("");
	}

	public void setDateFields(int day, int month, int year, int hour, int minute, int second) throws PDFException {
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so month 0 is January. dateFormat must already be set.
		calendar.set(year, month, day, hour, minute, second);
		setValue(dateFormat.format(calendar.getTime()));
	}

	@Override
	protected void loadValue(XmlNode node) throws PDFException {
		// Only the first "value" child is read.
		XmlNode val = node.getChild("value");
		if (val != null) {
			setValue(PdfUtil.toText(val.getText()));
		}
	}

	@Override
	protected void updateFromData(XmlNode data, XmlNode uiPdfData) throws PDFException {
		// setValue is skipped when the data text already matches, but the date format is refreshed
		// every time.
		if (data != null && !PdfUtil.isEqual(value, data.getText())) {
			setValue(data.getText());
		}
		updateDateFormat();
	}

	@Override
	protected void fillJsField(XmlNode field, boolean hidden) {
		XmlNode val = new XmlNode(getElementName());
		val.setText(getValue());
		field.addChild(val);
	}

	@Override
	protected void writeValue(PdfOutputStream out) throws IOException {
		String v = getValue();
		// A null value writes no /V entry.
		if (v != null) {
			byte[] text = TextEncoder.getInstance().encode(v, false);
			out.print("/V ");
			out.write(PdfString.encodeBytes(text, true, false));
			out.print("\n");
		}
	}

	@Override
	protected void readFieldDict(FormFieldBase parent, PdfDictionary fieldDict) throws PDFException {
		if (fieldDict != null) {
			PdfObject val = fieldDict.getObject("V");
			if (val != null) {
				// Assigned directly, bypassing storeValue, so loading runs no scripts, redraws
				// nothing and notifies no listeners.
				value = val.getStringValue();
			}

			maxLength = PdfUtil.toInt(fieldDict.getObject("MaxLen"));
		}
	}

	@Override
	protected void setValueFromObject(Object value) throws PDFException {
		// Script assignments pass needsC false, so no calculation is triggered. all is true, so
		// listeners are notified even when the value is unchanged.
		applyValue(JSValueConverter.toJavaString(value), true, false, true, null);
	}

	public void updateValue(String newValue, boolean flag) throws PDFException {
		// Unlike the script path, this passes needsC true, so an accepted value triggers
		// calculation.
		applyValue(newValue, flag, true, false, null);
	}

	public void applyValue(final String newValue, final boolean flag, boolean needsC, boolean all, final Integer[] allPages)
			throws PDFException {
		// For an unchanged value, appearances are still refreshed and the method returns before
		// the permission check.
		if (PdfUtil.isSameValue(newValue, value)) {
			updateAppearances(allPages);
			if (all) {
				fireValueChanged();
			}
			return;
		}

		PDFPermissions perms = getForm().getDocument().getPermissions();
		if (perms != null && !perms.ownerPasswordEntered() && !perms.isFillFormFieldsAllowed()) {
			// Appearances are redrawn before throwing, so the widget goes back to showing the
			// stored value.
			updateAppearances(allPages);
			throw new PDFPermissionException("No permission to fill form fields");
		}

		// With a script context, the method returns before the value is stored, so getValue may
		// still return the old text right after the call.
		if (getScriptContext() != null) {
			applyValueAsync(newValue, needsC, allPages);
		} else {
			storeValue(newValue, allPages);
		}
	}

	@Override
	protected void appendEncodedValue(StringBuffer buffy, boolean multiSelect) throws UnsupportedEncodingException {
		String v = getValue();
		if (v == null) {
			v = "";
		}
		// Produces one form-urlencoded pair, e.g. a value of "a b" gives name=a+b. A null value
		// becomes an empty string.
		buffy.append(URLEncoder.encode(getFullFieldName(), "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8"));
	}

	public double getLeftInset(double insets) {
		return getInsetPoints(insets, "leftInset", 3);
	}

	public void setComb(boolean needsPrint) {
		// Sets or clears only the comb bit and keeps the other flags.
		int fieldFlags = getFlagBits();
		if (needsPrint) {
			fieldFlags |= COMB_FLAG;
		} else {
			fieldFlags &= (~COMB_FLAG);
		}

		setFieldFlags(fieldFlags);
	}

	/**
	 * Returns true if the comb flag is set.
	 */
	public boolean isComb() {
		return (getFlagBits() & COMB_FLAG) > 0;
	}

	public boolean isScrollDisabled() {
		return (getFlagBits() & DO_NOT_SCROLL_FLAG) > 0;
	}

	public double getTopInset(double insets) {
		// The top inset uses edge index 0 and the left inset uses index 3.
		return getInsetPoints(insets, "topInset", 0);
	}

	@Override
	protected void exportValue(XmlNode xfaData) {
		XmlNode field;
		// Exported as a "value" child holding the current text.
		field = new XmlNode("value");
		field.setText(getValue());
		xfaData.addChild(field);
	}

	public void setPassword(boolean password) {
		int flags = getFlagBits();

		if (password) {
			flags |= PASSWORD_FLAG;
		} else {
			flags &= ~PASSWORD_FLAG;
		}
		setFieldFlags(flags);
	}

	public boolean isPassword() {
		return (getFlagBits() & PASSWORD_FLAG) > 0;
	}

	/**
	 * Get the Calendar that represents this date. Only valid if the text field has a valid date/date time format.
	 */
	public Calendar getCalendar() {
		Calendar calendar = null;
		if (dateFormat != null && !PdfUtil.isEmpty(value)) {

			try {
				// An unparseable value leaves the result null, and so does a missing format or
				// empty text.
				Date date = dateFormat.parse(value);
				if (date != null) {
					calendar = Calendar.getInstance();
					calendar.setTime(date);
				}
			} catch (ParseException e) {

			}
		}
		return calendar;
	}

	@Override
	public String getFieldType() {
		return FIELD_TYPE;
	}

	@Override
	protected void saveValue(XmlNode float1) {
		// A null data node is ignored. The XFA form is marked modified only for XFA fields.
		if (float1 != null) {
			float1.setText(value);

			if (isXfaField()) {
				xfaForm.markModified();
			}
		}
	}

	public void setDoNotSpellCheck(boolean doNotSpellCheck) {
		int fieldFlags = getFlagBits();
		if (doNotSpellCheck) {
			fieldFlags |= DO_NOT_SPELL_CHECK_FLAG;
		} else {
			fieldFlags &= (~DO_NOT_SPELL_CHECK_FLAG);
		}

		setFieldFlags(fieldFlags);
	}

	/**
	 * Returns true if the text can not be spell checked.
	 */
	public boolean isSpellCheckDisabled() {
		return (getFlagBits() & DO_NOT_SPELL_CHECK_FLAG) > 0;
	}

	/**
	 * Determine if file path text fields should contain a file path
	 */
	public boolean isFileSelect() {
		return (getFlagBits() & FILE_SELECT_FLAG) > 0;
	}

	public void setFileSelect(boolean fileSelect) {
		int fieldFlags = getFlagBits();
		if (fileSelect) {
			fieldFlags |= FILE_SELECT_FLAG;
		} else {
			fieldFlags &= (~FILE_SELECT_FLAG);
		}

		setFieldFlags(fieldFlags);
	}

	public void setDoNotScroll(boolean doNotScroll) {
		int fieldFlags = getFlagBits();
		if (doNotScroll) {
			fieldFlags |= DO_NOT_SCROLL_FLAG;
		} else {
			fieldFlags &= (~DO_NOT_SCROLL_FLAG);
		}

		setFieldFlags(fieldFlags);
	}

	@Override
	public SimpleDateFormat getDateFormat() {
		return dateFormat;
	}

	/**
	 * Returns the default value text for this text field
	 * 
	 * @return The default text value
	 */
	@Override
	public String getDefaultValue() {
		try {
			// Assumes fieldDictionary is non-null. A read failure is logged and yields null.
			PdfObject pDefaultVal = fieldDictionary.getObject("DV");
			if (pDefaultVal != null) {
				return pDefaultVal.getStringValue();
			}
		} catch (PDFException e) {
			DebugFlags.logException(e);
		}
		return null;
	}

	@Override
	public String getFieldTypeDesc() {
		return "TextField";
	}

	@Override
	public TextField.FormatType getFormatType() {
		return formatType;
	}

	@Override
	public DateTimeField.JSFormatType getJSFormat() {
		if (jsFormat == null) {
			jsFormat = DateTimeField.JSFormatType.NORMAL;

			if (getTriggerActions() != null) {
				Vector keyStrokeActions = getTriggerActions().getKeystrokeActions();
				// A format is parsed only when there is exactly one keystroke action and it is a
				// JSAction. A parse error leaves NORMAL, and the result is cached either way.
				if (keyStrokeActions != null && keyStrokeActions.size() == 1 && keyStrokeActions.get(0) instanceof JSAction) {
					try {
						jsFormat = JSFormatParser.parseFormat(((JSAction) keyStrokeActions.get(0))
								.getJavascript());
					} catch (PDFException e) {
						// ignore error
					}
				}
			}
		}
		return jsFormat;

	}

	@Override
	public int getMaxLength() {
		return maxLength;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public boolean isEmpty() {
		return isValueEmpty();
	}

	@Override
	public boolean isMultiLine() {
		return (getFlagBits() & MULTILINE_FLAG) > 0;
	}

	@Override
	protected void initValue() throws PDFException {
		// Template text is applied only when the field has no value yet. The text comes from the
		// first child node of the template's value element.
		if (templateNode != null && PdfUtil.isEmpty(getValue())) {
			XmlNode val = templateNode.getChild("value");
			if (val != null && val.getChildCount() > 0) {
				String text = ((XmlNode) val.getChildNodes().get(0)).getText();
				if (!PdfUtil.isEqual(value, text)) {
					setValue(text);
				}
			}
		}
		updateDateFormat();
	}

	@Override
	public void reset() throws PDFException {
		super.reset();

		// DV may be missing, in which case null is applied and storeValue removes the V entry.
		this.setValue(getDefaultValue());
	}

	@Override
	protected boolean isValueEmpty() {
		return PdfUtil.isEmpty(value);
	}

	@Override
	public void setDateTime(String format, Calendar calendar) throws PDFException {
		// The given text is stored as is through setValue.
		this.setValue(format);
	}

	/**
	 * Set the default value for this text field. This value will be used when the user resets the form
	 * 
	 * @param defaultValue
	 *            the default text value
	 */
	@Override
	public void setDefaultValue(String defaultValue) {
		// A null default removes the DV entry instead of storing an empty string.
		if (defaultValue != null) {
			fieldDictionary.setObject("DV", new PdfString(defaultValue));
		} else {
			fieldDictionary.removeObject("DV");
		}
	}

	/**
	 * Update the maximum number of characters this text field can store. A value less than 1 indicates an unlimited amount of text can be
	 * stored.
	 */
	@Override
	public void setMaxLen(int maxLength) {
		this.maxLength = maxLength;

		if (fieldDictionary != null) {
			fieldDictionary.setObject("MaxLen", new PdfInteger(maxLength));
		}
	}

	/**
	 * Sets the value of this text field.
	 */
	@Override
	public void setValue(String defaultValue) throws PDFException {
		// Despite its name, the parameter becomes the current value, and this path requests
		// calculation.
		updateValue(defaultValue, true);
	}

}
