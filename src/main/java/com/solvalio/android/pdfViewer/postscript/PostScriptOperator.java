package com.solvalio.android.pdfViewer.postscript;

import com.solvalio.android.pdf.PDFException;

import java.util.Hashtable;
import java.util.Stack;

/**
 * Base class for PostScript calculator operators, with a registry that maps each operator name to
 * a shared instance.
 */
public abstract class PostScriptOperator {

    /** Duplicate top element */
    public static final String DUP = "dup";

    /** Round down to next integer */
    public static final String FLOOR = "floor";

    /** Execute a procedure */
    public static final String IF = "if";

    /** Return trigonometric sine */
    public static final String SIN = "sin";

    /** Copy n elements from top of stack. */
    public static final String COPY = "copy";

    /** Add */
    public static final String ADD = "add";

    /** Exchange top two elements */
    public static final String EXCH = "exch";

    /** Return trigonometric cosine */
    public static final String COS = "cos";

    /** Procedure end */
    public static final String CLOSE_BRACE = "}";

    /** Remainder of integer division */
    public static final String MOD = "mod";

    /** Subtract */
    public static final String SUB = "sub";

    /** A &le; B */
    public static final String LE = "le";

    /** Absolute value */
    public static final String ABS = "abs";

    /** Integer division */
    public static final String IDIV = "idiv";

    /** A &gt; B */
    public static final String GT = "gt";

    /** Return logarithm (base 10) */
    public static final String LOG = "log";

    /** Discard top element */
    public static final String POP = "pop";

    /** Return negative */
    public static final String NEG = "neg";

    /** Roll top <I>n</I> elements up <I>j</I> times */
    public static final String ROLL = "roll";

    /** Round up to next integer */
    public static final String CEILING = "ceiling";

    /** Remove fractional part */
    public static final String TRUNCATE = "truncate";

    /** Return arctangent */
    public static final String ATAN = "atan";

    /** Duplicate arbitrary element */
    public static final String INDEX = "index";

    /** A &ge; B */
    public static final String GE = "ge";

    /** Execute procedure conditionally */
    public static final String IFELSE = "ifelse";

    /** Return square root */
    public static final String SQRT = "sqrt";

    /** Convert to real */
    public static final String CVR = "cvr";

    /** Divide */
    public static final String DIV = "div";

    /** Convert to integer */
    public static final String CVI = "cvi";

    /** A &lt; B */
    public static final String LT = "lt";

    /** Procedure begin */
    public static final String OPEN_BRACE = "{";

    /** Return e raised to a power */
    public static final String EXP = "exp";

    /** Round to nearest integer */
    public static final String ROUND = "round";

    /** Return natural logarithm (base e) */
    public static final String LN = "ln";

    /** Multiply */
    public static final String MUL = "mul";

    /**
     * Each name maps to one instance shared by every caller, so operators must keep no state
     * between calls.
     */
    private static Hashtable OPERATORS = new Hashtable();
    static {
    	OPERATORS.put(ABS, new AbsOperator());
    	OPERATORS.put(ADD, new AddOperator());
    	OPERATORS.put(ATAN, new AtanOperator());
    	OPERATORS.put(COS, new CosOperator());
    	OPERATORS.put(CEILING, new CeilingOperator());
    	OPERATORS.put(CVI, new CviOperator());
    	OPERATORS.put(CVR, new CvrOperator());
    	OPERATORS.put(DIV, new DivOperator());
    	OPERATORS.put(DUP, new DupOperator());
    	OPERATORS.put(EXCH, new ExchOperator());
    	OPERATORS.put(EXP, new ExpOperator());
    	OPERATORS.put(FLOOR, new FloorOperator());
    	OPERATORS.put(IDIV, new IdivOperator());
    	OPERATORS.put(LN, new LnOperator());
    	OPERATORS.put(LOG, new LogOperator());
    	OPERATORS.put(MOD, new ModOperator());
    	OPERATORS.put(MUL, new MulOperator());
    	OPERATORS.put(NEG, new NegOperator());
    	OPERATORS.put(ROUND, new RoundOperator());
    	OPERATORS.put(SIN, new SinOperator());
    	OPERATORS.put(SQRT, new SqrtOperator());
    	OPERATORS.put(SUB, new SubOperator());
    	OPERATORS.put(TRUNCATE, new TruncateOperator());
    	OPERATORS.put(INDEX, new IndexOperator());
    	OPERATORS.put(ROLL, new RollOperator());
    	OPERATORS.put(POP, new PopOperator());
    	OPERATORS.put(COPY, new CopyOperator());
    	OPERATORS.put(GT, new GreaterThanOperator());
    	OPERATORS.put(GE, new GreaterEqualOperator());
    	OPERATORS.put(LT, new LessThanOperator());
    	OPERATORS.put(LE, new LessEqualOperator());
    	OPERATORS.put(IF, new IfOperator());
    	OPERATORS.put(IFELSE, new IfElseOperator());
    }

    /**
     * Returns null for any name that is not registered. That includes OPEN_BRACE and CLOSE_BRACE,
     * which have constants but no entry.
     */
    public static PostScriptOperator getOperator(String operator){
    	return (PostScriptOperator)OPERATORS.get(operator);
    }


	/**
	 * Unboxes and reboxes Integer, Double or Boolean, giving a value of the same type. Any other
	 * type throws PDFException.
	 */
	protected Object toPrimitive(Object value) throws PDFException {
		if (value instanceof Integer)
			return ((Integer)value).intValue();
		else if (value instanceof Double)
			return ((Double)value).doubleValue();
		else if (value instanceof Boolean)
			return ((Boolean)value).booleanValue();
		else
			throw new PDFException("Unable to duplicate PS operand: " + value);
	}

	/**
	 * Pops operands from the given stack and pushes results onto it. For two operands, the top of
	 * the stack is the second one.
	 */
	public abstract void execute(Stack postscriptStack) throws PDFException;

}
