package com.fs.bean.tool;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.util.GlobalVariable;
import com.fs.interfaces.VersionInterface;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

@SuppressWarnings("serial")
public class Mapper extends Frame implements VersionInterface {

	/**
	 * This value is printed at startup and returned by fetchVersion.
	 */
	private String version = "$Revision: 1.4 $";

	// Class is used to represent a Border.
	public class Border extends Panel {
		// width of border (default = 1)
		private int width;
		private String label;
		private boolean highContrast;
		// Render the border with a square corner
		// instead the default with rounding corners.
		public final static int LINE = 0;
		// Render the border with a zinc bezel "popping out".
		public final static int BEZEL_RAISED = 1;
		// Render the border with a zinc bezel recessed.
		public final static int BEZEL_LOWERED = 2;
		// Render the border with a groove around the edges.
		public final static int GROOVED = 3;
		// Render the border with a ridge around the edges
		// forcing the background to the center.
		public final static int EMBOSSED = 4;
		// Render no border.
		public final static int NO_BORDER = 5;
		private int style;
		private Component component;
		private boolean labelOn;
		// distance between the border and the inner component
		private int inset;
		/**
		 * Holds one bit per child index for the children that were enabled when setEnabled(false)
		 * ran.
		 */
		private BitSet AbleSet = new BitSet();

		// List of added listeners to container.
		private java.util.Vector llist = new java.util.Vector();

		public Border() {
			this((Component) null);
		}

		public Border(Component c) {
			this(c, "");
		}

		public Border(Component c, int style) {
			this(c, "", style);
		}

		public Border(Component c, String label) {
			this(c, label, GROOVED);
		}

		public Border(Component c, String label, int style) {
			this(c, label, style, 5);
		}

		/**
		 * The shorter constructors reach this one with an empty label, GROOVED style and inset 5.
		 * The font is set before any size is computed, because insets and preferred size read its
		 * metrics. A negative inset is clamped to 0.
		 */
		public Border(Component c, String label, int style, int inset) {
			super();
			setLayout(new BorderLayout());
			setFont(new Font("Dialog", Font.PLAIN, 12));
			setComponent(c);
			labelOn = true;
			this.label = label;
			setStyle(style);
			this.inset = Math.max(0, inset);
			width = 1;
			// Hint: Set style = Border.NO_BORDER, and set inset to
			// 0 to see the whole component.
			doLayout();
			// Without content there is no preferred size to start from, so a fixed 200x150 is
			// used.
			if (c == null)
				setSize(200, 150);
		}

		/**
		 * Every add variant replaces the single content through setComponent, so a Border holds at
		 * most one child. The later super.add puts it back under the caller's constraints.
		 */
		public Component add(Component component) {
			setComponent(component);
			return super.add(component);
		}

		public Component add(Component component, int index) {
			setComponent(component);
			return super.add(component, index);
		}

		public void add(Component component, Object constraints) {
			setComponent(component);
			super.add(component, constraints);
		}

		public void add(Component component, Object constraints, int index) {
			setComponent(component);
			super.add(component, constraints, index);
		}

		public Component add(String name, Component component) {
			setComponent(component);
			return super.add(name, component);
		}

		public void addComponentListener(ComponentListener cl) {
			llist.addElement(cl);
			super.addComponentListener(cl);
			return;
		}

		public void addFocusListener(FocusListener fl) {
			llist.addElement(fl);
			super.addFocusListener(fl);
			return;
		}

		public void addKeyListener(KeyListener kl) {
			llist.addElement(kl);
			super.addKeyListener(kl);
			return;
		}

		public void addMouseListener(MouseListener ml) {
			llist.addElement(ml);
			super.addMouseListener(ml);
			return;
		}

		public void addMouseMotionListener(MouseMotionListener mml) {
			llist.addElement(mml);
			super.addMouseMotionListener(mml);
			return;
		}

		//Extend doLayout so that when this component is layouted, we
		//call the layout method of the inner component.
		public void doLayout() {
			// The inner container is validated first so its own children are laid out before
			// BorderLayout sizes it.
			if (component instanceof Container)
				component.validate();
			// This calls Container.layout directly. Border overrides layout() to call doLayout(),
			// so calling layout() here would recurse without end.
			super.layout();
		}

		/**
		 * The passed rectangle is shrunk in place, so callers must pass one they do not reuse.
		 * paint builds a new one on every call.
		 */
		private void drawBezelLowered(Graphics g, Rectangle r) {
			// Increment the position by one, and reduce the size by two.
			// This just keeps the border from touching the outside edges
			// of the component.
			r.x += 1;
			r.y += 1;
			r.width -= 2;
			r.height -= 2;
			Color bg = getBackground();
			g.setColor(bg);
			// Keep lowering the border "width" times
			// by subtracting the increment times the width from
			// the x,y and width,height
			for (int t = 0; t < width; t++) {
				g.draw3DRect(
					r.x + t,
					r.y + t,
					r.width - t * 2,
					r.height - t * 2,
					false);
			}
			// If user specifies, wrap a line around the recessed
			// indentation created by this border
			if (highContrast) {
				g.setColor(Color.black);
				// If this border width is 1 (default), simply draw
				// a border around the 3d recessed effect of this border
				int t = (width <= 1) ? 0 : 1;
				for (; t < width; t++) {
					// left and top border lines
					g.drawLine(
						r.x + t,
						r.y + t,
						r.x + t,
						r.y + r.height - t);
					g.drawLine(
						r.x + t,
						r.y + t,
						r.x + r.width - t - 1,
						r.y + t);
				}
			}
			return;
		}
		/**
		 * The rectangle is shrunk in place here as well, as in drawBezelLowered.
		 */
		private void drawBezelRaised(Graphics g, Rectangle r) {
			// Increment the position by one, and reduce the size by two.
			// This just keeps the border from touching the outside edges
			// of the component.
			r.x += 1;
			r.y += 1;
			r.width -= 2;
			r.height -= 2;
			g.setColor(getBackground());
			// Keep raising the border up "width" times
			// by subtracting the increment times the width from
			// the xy/wh
			for (int t = 0; t < width; t++) {
				// true: draw look like the border literally raised
				g.draw3DRect(
					r.x + t,
					r.y + t,
					r.width - t * 2,
					r.height - t * 2,
					true);
			}
			if (highContrast) {
				g.setColor(Color.black);
				// Number of shadow lines: at least one, otherwise width - 1
				int t = (width <= 1) ? 1 : width - 1;
				for (int s = 0; s < t; s++) {
					// bottom
					g.drawLine(
						r.x + s + 1,
						r.y + r.height - s,
						r.x + r.width - s - 1,
						r.y + r.height - s);
					// right
					g.drawLine(
						r.x + r.width - s,
						r.y + r.height - s,
						r.x + r.width - s,
						r.y + s);
				}
			}
			return;
		}
		/**
		 * The inner rectangle is inset by width, so with width 0 both rectangles fall on the same
		 * pixels.
		 */
		private void drawEmbossed(Graphics g, Rectangle r) {
			// Set the color of the brush to the background color
			g.setColor(getBackground());
			// Render a raised border around the outer edge
			g.draw3DRect(r.x, r.y, r.width, r.height, true);
			// Render a lowered border inset by "width"
			g.draw3DRect(
				r.x + width,
				r.y + width,
				r.width - width * 2,
				r.height - width * 2,
				false);
			// Optionally draw black lines over the border
			// in high contrast mode.
			if (highContrast) {
				g.setColor(Color.black);
				// draw a line from the bottom-left position to the bottom-right
				g.drawLine(r.x + 1, r.y + r.height, r.x + r.width, r.y + r.height);
				// Draw a line from the bottom-right of the rect. to the top-right
				g.drawLine(r.x + r.width, r.y + r.height, r.x + r.width, r.y);
				// Draw the inner top line
				g.drawLine(r.x + width, r.y + width, r.x + r.width - width - 1, r.y + width);
				// Draw the inner left line
				g.drawLine(r.x + width, r.y + width, r.x + width, r.y + r.height - width);
			}
			return;
		}
		/**
		 * The inner rectangle is inset by width, so with width 0 the lowered and raised rectangles
		 * overlap exactly.
		 */
		private void drawGrooved(Graphics g, Rectangle r) {
			g.setColor(getBackground());
			// Render a lowered border around the outer edge
			g.draw3DRect(r.x, r.y, r.width, r.height, false);
			// Render a raised border inset by "width"
			// for creating a groove effect around the edges of the component
			g.draw3DRect(
				r.x + width,
				r.y + width,
				r.width - width * 2,
				r.height - width * 2,
				true);
			
			// Optionally draw black lines over the groove
			// in high contrast mode.
			if (highContrast) {
				g.setColor(Color.black);
				// left
				g.drawLine(r.x, r.y, r.x, r.y + r.height);
				// top
				g.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
				// inner bottom
				g.drawLine(
					r.x + width + 1,
					r.y + r.height - width,
					r.x + r.width - width,
					r.y + r.height - width);
				// inner right
				g.drawLine(
					r.x + r.width - width,
					r.y + width,
					r.x + r.width - width,
					r.y + r.height - width);
			}
			return;
		}
		private void drawLine(Graphics g, Rectangle r) {
			// Set the color to this component's current foreground
			g.setColor(getForeground());
			// Render the lines of the border around the contents of
			// the border component.
			for (int t = 0; t < width; t++) {
				g.drawRect(r.x + t, r.y + t, r.width - t * 2, r.height - t * 2);
			}
			return;
		}
		// Ensures that the unleash method is called before
		// the object goes on the garbage collection.
		public void finalize() throws Throwable {
			unleash();
			return;
		}

		public Component getComponent() {
			return component;
		}
		public int getInset() {
			return inset;
		}
		/**
		 * Example: inset 5 and width 1 give 6 on every side, and a label with a font height of 15
		 * raises the top to 21. Only the label text is checked here, not labelOn.
		 */
		public Insets getInsets() {
			// The insets include the inset distance and the border width,
			// so if inset = 7 and width = 1, then the top, right, bottom
			// and left attributes are set to 8.
			int t = inset + width;
			Insets ins = new Insets(t, t, t, t);
			// Leave room for the label at the top.
			if (label != null && label.length() > 0) {
				FontMetrics f = getFontMetrics(getFont());
				ins.top += f.getHeight();
			}
			return ins;
		}
		public String getLabel() {
			return label;
		}
		/** returns the size required by this container. */
		public Dimension getPreferredSize() {
			Dimension size = new Dimension();
			// Start from the preferred size of the contained component, if any
			if (this.component != null) {
				size.setSize(component.getPreferredSize());
			}
			size.width += inset * 2 + width * 2;
			size.height += inset * 2 + width * 2;
			// Add the label height when the label is shown
			if (labelOn && label != null && label.length() > 0) {
				FontMetrics fm = getFontMetrics(getFont());
				size.height += fm.getHeight();
			}
			return size;
		}
		public int getStyle() {
			// Return the style integer
			return style;
		}
		/**
		 * This overrides Component.getWidth, so every caller, AWT included, gets the border
		 * thickness in pixels instead of the component's width. Use getSize().width for the pixel
		 * width.
		 */
		public int getWidth() {
			// return the width of the border
			return width;
		}
		/** Returns Insets of component. */
		public Insets insets() {
			return getInsets();
		}
		public boolean isHighContrastOn() {
			return highContrast;
		}
		public boolean isLabelOn() {
			return labelOn;
		}
		// Re-layouts the inner component of this border.
		public void layout() {
			doLayout();
			return;
		}
		// Paints the border and its label, then the inner component.
		public void paint(Graphics g) {
			Dimension d = getSize();
			g.setFont(getFont());
			FontMetrics fm = g.getFontMetrics();
			// offset by nothing
			int offset = 0;
			// height of the current font, used to place the label
			int height = fm.getHeight();
			if (labelOn && label != null && label.length() > 0) {
				// Pixels away from label line to enclosed text in group component
				offset = height / 2 + 2;
			}
			// Area of the border below the label
			Rectangle r =
				new Rectangle(
					0,
					offset,
					d.width - 1,
					d.height - 1 - offset);
			switch (style) {
				case LINE :
					drawLine(g, r);
					break;
				case BEZEL_RAISED :
					drawBezelRaised(g, r);
					break;
				case BEZEL_LOWERED :
					drawBezelLowered(g, r);
					break;
				case EMBOSSED :
					drawEmbossed(g, r);
					break;
				case GROOVED :
					drawGrooved(g, r);
					break;
				case NO_BORDER :
					default :
					break;
			}
			if (labelOn && label != null && label.length() > 0) {
				int strWidth = fm.stringWidth(label);
				// Clear the area behind the label with the background color
				g.setColor(getBackground());
				// A strip is cleared behind the label so the border line drawn through it does not
				// show under the text. The strip starts at x 8 and is 3 pixels wider than the
				// text.
				g.fillRect(8, 1, strWidth + 3, height);
				// Draw the label in the foreground color
				g.setColor(getForeground());
				// The baseline is one pixel above the font height, so the text sits in the top
				// band left free by offset.
				g.drawString(label, 3 + 7, height - 1);
			}
			super.paint(g);
			return;
		}
		public Dimension preferredSize() {
			return getPreferredSize();
		}
		/**
		 * Each direct child that is a container is emptied before the children themselves are
		 * removed.
		 */
		public void removeAll() {
			int n = getComponentCount();
			int t = 0;
			while (t < n) {
				Component c = getComponent(t);
				if (c instanceof Container)
					((Container) c).removeAll();
				t++;
			}
			super.removeAll();
			return;
		}
		/**
		 * Passing the current content does nothing. Passing null from the constructor is also a
		 * no-op, since component starts as null, so nothing is added.
		 */
		public void setComponent(Component c) {
			if (this.component != c) {
				this.component = c;
				// removeAll here also empties every child container, so the previous content loses
				// its own children when it is replaced.
				removeAll();
				BorderLayout bl = new BorderLayout();
				setLayout(bl);
				// This goes through the overridden add(String, Component), which calls
				// setComponent again. The identity check above ends that second call at once.
				add(BorderLayout.CENTER, c);
				doLayout();
			}
			return;
		}
		/**
		 * Children that were enabled before a disable are remembered by index in AbleSet. A later
		 * enable turns back on only those, so a child disabled on its own stays disabled. The bits
		 * follow child positions, so adding or removing children between the two calls shifts
		 * which child each bit refers to.
		 */
		public void setEnabled(boolean b) {
			super.setEnabled(b);
			int UBound = getComponentCount();
			int t = 0;
			while (t < UBound) {
				if (getComponent(t).isEnabled()) {
					AbleSet.set(t);
				}
				if (b) {
					if (AbleSet.get(t)) {
						getComponent(t).setEnabled(b);
					}
				}
				else {
					getComponent(t).setEnabled(b);
				}
				t++;
			}
			if (b) {
				// The record is cleared only on enable, so a second disable in a row keeps the
				// bits from the first.
				AbleSet = new BitSet();
			}
			return;
		}
		public void setHighContrastOn(boolean b) {
			highContrast = b;
			repaint();
			return;
		}
		public void setInset(int value) {
			// A negative inset is clamped to zero.
			value = Math.max(0, value);
			inset = value;
			validate();
			doLayout();
			return;
		}
		public void setLabel(String s) {
			// Set a label for the border for this object
			label = s;
			repaint();
			return;
		}
		public void setLabelOn(boolean b) {
			labelOn = b;
			repaint();
			return;
		}
		/**
		 * Only a BorderLayout is accepted. Null or any other manager is ignored without notice,
		 * because the single content always sits at CENTER.
		 */
		public void setLayout(LayoutManager lm) {
			if ((lm == null) || !(lm instanceof BorderLayout))
				return;
			super.setLayout(lm);
			return;
		}
		/**
		 * Unknown values throw IllegalArgumentException. The constructors pass style straight
		 * here, so they throw too.
		 */
		public void setStyle(int s) {
			switch (s) {
				case LINE :
				case BEZEL_RAISED :
				case BEZEL_LOWERED :
				case GROOVED :
				case EMBOSSED :
				case NO_BORDER :
					style = s;
					repaint();
					break;
				default :
					throw new IllegalArgumentException("Invalid border style: " + s);
			}
			return;
		}
		/**
		 * The comparison is made before clamping, so a negative value still triggers a relayout
		 * even when the width is already 0.
		 */
		public void setWidth(int w) {
			// Only act if the requested width differs from the current one;
			// a negative width is clamped to zero.
			if (w != width) {
				this.width = Math.max(0, w);
				validate();
				doLayout();
				// Repaint immediately, because the width has just changed
				repaint();
			}
			return;
		}
		/**
		 * Each recorded listener is removed from every listener type it implements, one
		 * registration per recorded entry, so a listener added twice is removed twice. Only
		 * listeners added through the five add overrides are recorded.
		 */
		public void unleash() {
			int isz = llist.size();
			for (int t = 0; t < isz; t++) {
				Object o = llist.elementAt(t);
				if (o instanceof ComponentListener)
					removeComponentListener((ComponentListener) o);
				if (o instanceof FocusListener)
					removeFocusListener((FocusListener) o);
				if (o instanceof KeyListener)
					removeKeyListener((KeyListener) o);
				if (o instanceof MouseListener)
					removeMouseListener((MouseListener) o);
				if (o instanceof MouseMotionListener)
					removeMouseMotionListener((MouseMotionListener) o);
			}
			llist.removeAllElements();
			// The content reference is dropped, but the child itself stays added to this panel.
			component = null;
			AbleSet = null;
			return;
		}
	}

	private Border ivjBorder1 = null;
	
	private Border ivjBorder2 = null;
	
	private Border ivjBorder3 = null;
	
	private Panel ivjContentsPane = null;
	
	com.fs.bean.tool.Mapper.IvjEventHandler ivjEventHandler = new com.fs.bean.tool.Mapper.IvjEventHandler();
	
	private java.awt.Label ivjLabel1 = null;
	
	private java.awt.Label ivjLabel2 = null;
	
	private java.awt.Label ivjLabel3 = null;
	
	private java.awt.Label ivjLabel4 = null;
	
	private java.awt.Label ivjLabel5 = null;
	
	private java.awt.Label ivjLabel6 = null;
	
	private java.awt.List ivjList1 = null;
	
	private java.awt.List ivjList2 = null;
	
	private java.awt.Panel ivjPanel1 = null;
	
	private java.awt.Panel ivjPanel2 = null;
	
	private java.awt.Panel ivjPanel3 = null;
	
	private java.awt.Label ivjLabel7 = null;
	
	private java.awt.Label ivjLabel8 = null;
	
	private java.awt.Button ivjQueryButton = null;
	
	private java.awt.Button ivjSelectButton = null;
	
	private java.awt.Button ivjUnselectButton = null;
	
	private java.awt.Panel ivjPanel4 = null;
	
	private java.awt.TextField ivjDriverEdit = null;
	
	private java.awt.TextField ivjPasswordEdit = null;
	
	private java.awt.TextField ivjTableEdit = null;
	
	private java.awt.TextField ivjURLEdit = null;
	
	private java.awt.TextField ivjUserEdit = null;
	
	private java.awt.Label ivjStatusEdit = null;
	
	private java.awt.TextField ivjBeanEdit = null;
	
	private java.awt.Button ivjExploreButton = null;
	
	private java.awt.Label ivjLabel10 = null;
	
	private java.awt.Label ivjLabel9 = null;
	
	private java.awt.List ivjList3 = null;
	
	private java.awt.Button ivjExecuteButton = null;
	
	private java.awt.Button ivjBrowseButton = null;
	
	private com.fs.bean.tool.BeanMapper mapper = null;
	
	private java.awt.Label ivjLabel11 = null;
	
	private java.awt.Label ivjLabel12 = null;
	
	private java.awt.TextField ivjBeanNameEdit = null;
	
	private java.awt.TextField ivjPackageEdit = null;
	
	private java.awt.TextField ivjPathEdit = null;
	
	private java.awt.Button ivjRemoveAllButton = null;
	
	private Border ivjBorder4 = null;
	
	private java.awt.Panel ivjPanel5 = null;
	
	private java.awt.Panel ivjPanel6 = null;
	
	private java.awt.Panel ivjPanel7 = null;
	
	private java.util.Vector maplist = new java.util.Vector();
	
	private java.awt.Label ivjLabel13 = null;
	
	private java.awt.List ivjList4 = null;
	
	private java.awt.Button ivjFieldSelectAllButton = null;
	
	private java.awt.Button ivjFieldSelectButton = null;
	
	private java.awt.Button ivjFieldUnselectAllButton = null;
	
	private java.awt.Button ivjFieldUnselectButton = null;

	private InputDialog inputDialog = null;
	
	private java.awt.Panel ivjPanel8 = null;

	private java.awt.Label ivjLabel14 = null;

	private java.awt.TextField ivjKeyEdit = null;

	private Button ivjDefineButton = null;

	private Button ivjSchemaButton = null;

	private FieldDialog fieldDialog = null;

	private FieldDialog schemaDialog = null;

	private Button ivjLoadfileButton = null;

/**
 * This dispatches by comparing the event source with each control. Every check runs, not just the
 * first match. Window events are acted on only when the source is this frame.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == Mapper.this.getQueryButton())
				connEtoC2(e);
			if (e.getSource() == Mapper.this.getBrowseButton())
				connEtoC3(e);
			if (e.getSource() == Mapper.this.getExecuteButton())
				connEtoC4(e);
			if (e.getSource() == Mapper.this.getSelectButton())
				connEtoC5(e);
			if (e.getSource() == Mapper.this.getUnselectButton())
				connEtoC6(e);
			if (e.getSource() == Mapper.this.getExploreButton())
				connEtoC9(e);
			if (e.getSource() == Mapper.this.getRemoveAllButton())
				connEtoC7(e);
			if (e.getSource() == Mapper.this.getFieldSelectButton())
				connEtoC8(e);
			if (e.getSource() == Mapper.this.getFieldUnselectButton())
				connEtoC10(e);
			if (e.getSource() == Mapper.this.getFieldSelectAllButton())
				connEtoC11(e);
			if (e.getSource() == Mapper.this.getFieldUnselectAllButton())
				connEtoC12(e);
			if (e.getSource() == Mapper.this.getDefineButton())
				connEtoC14(e);
			if (e.getSource() == Mapper.this.getSchemaButton())
				connEtoC15(e);
			if (e.getSource() == Mapper.this.getLoadfileButton())
				connEtoC16(e);
			if (e.getSource() == Mapper.this.getDefineFieldItem())
				connEtoC17(e);
			if (e.getSource() == Mapper.this.getDefinedSchemaItem())
				connEtoC18(e);
			if (e.getSource() == Mapper.this.getLoadMapFieldItem())
				connEtoC19(e);
			if (e.getSource() == Mapper.this.getSaveMapFieldItem())
				connEtoC20(e);
			if (e.getSource() == Mapper.this.getExitMenuItem())
				connEtoC21(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {
		};
		public void windowClosed(java.awt.event.WindowEvent e) {
		};
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == Mapper.this)
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {
		};
		public void windowDeiconified(java.awt.event.WindowEvent e) {
		};
		public void windowIconified(java.awt.event.WindowEvent e) {
		};
		public void windowOpened(java.awt.event.WindowEvent e) {
			if (e.getSource() == Mapper.this)
				connEtoC13(e);
		};
	};
	
	private java.awt.MenuItem ivjDefinedSchemaItem = null;

	private java.awt.MenuItem ivjDefineFieldItem = null;

	private java.awt.MenuItem ivjExitMenuItem = null;

	private java.awt.MenuItem ivjLoadMapFieldItem = null;

	private java.awt.Menu ivjMainMenu = null;

	private java.awt.MenuItem ivjMenuSeparator1 = null;

	private java.awt.MenuItem ivjMenuSeparator2 = null;

	private java.awt.MenuItem ivjSaveMapFieldItem = null;

	private java.awt.MenuBar ivjTestFrameMenuBar = null;

	/**
 * Mapper constructor comment.
 */
public Mapper() {
	super();
	initialize();
}
/**
 * Mapper constructor comment.
 * @param title java.lang.String
 */
public Mapper(String title) {
	super(title);
	initialize();
}
/**
 * connEtoC1:  (Mapper.window.windowClosing(java.awt.event.WindowEvent) --> Mapper.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	// Throwables from every handler end in handleException, which discards them. A handler that
	// fails leaves no trace except any status text it set itself.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC10:  (FieldUnselectButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.fieldUnselectButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC10(java.awt.event.ActionEvent arg1) {
	try {
		this.fieldUnselectButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC11:  (FieldSelectAllButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.fieldSelectAllButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC11(java.awt.event.ActionEvent arg1) {
	try {
		this.fieldSelectAllButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC12:  (FieldUnselectAllButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.fieldUnselectAllButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC12(java.awt.event.ActionEvent arg1) {
	try {
		this.fieldUnselectAllButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC13:  (Mapper.window.windowOpened(java.awt.event.WindowEvent) --> fill the connection fields from GlobalVariable)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC13(java.awt.event.WindowEvent arg1) {
	// Only fields whose global value is non-null are filled, and the rest keep their text. The
	// values are cast to String, so a non-String global stops here and the later fields stay
	// unfilled.
	try {
		String user = (String) GlobalVariable.getVariable("USER");
		String password = (String) GlobalVariable.getVariable("PASSWORD");
		String url = (String) GlobalVariable.getVariable("URL");
		String driver = (String) GlobalVariable.getVariable("DRIVER");
		if (user != null)
			getUserEdit().setText(user);
		if (password != null)
			getPasswordEdit().setText(password);
		if (url != null)
			getURLEdit().setText(url);
		if (driver != null)
			getDriverEdit().setText(driver);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC14:  (DefineButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.defineButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC14(java.awt.event.ActionEvent arg1) {
	try {
		this.defineButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC15:  (SchemaButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.schemaButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC15(java.awt.event.ActionEvent arg1) {
	try {
		this.schemaButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC16:  (LoadfileButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.loadfileButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC16(java.awt.event.ActionEvent arg1) {
	try {
		this.loadfileButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC17:  (DefineFieldItem.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.defineFieldItem_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC17(java.awt.event.ActionEvent arg1) {
	try {
		this.defineFieldItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC18:  (DefinedSchemaItem.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.definedSchemaItem_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC18(java.awt.event.ActionEvent arg1) {
	try {
		this.definedSchemaItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC19:  (LoadMapFieldItem.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.loadMapFieldItem_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC19(java.awt.event.ActionEvent arg1) {
	try {
		this.loadMapFieldItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (QueryButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.queryButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.queryButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC20:  (SaveMapFieldItem.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.saveMapFieldItem_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC20(java.awt.event.ActionEvent arg1) {
	try {
		this.saveMapFieldItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC21:  (ExitMenuItem.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.exitMenuItem_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC21(java.awt.event.ActionEvent arg1) {
	try {
		this.exitMenuItem_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (BrowseButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.generateButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.generateButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (ExecuteButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.finishButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.finishButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (SelectButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.selectButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.selectButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (UnselectButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.unselectButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.unselectButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC7:  (RemoveAllButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.removeAllButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	try {
		this.removeAllButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (FieldSelectButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.fieldSelectButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC8(java.awt.event.ActionEvent arg1) {
	try {
		this.fieldSelectButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC9:  (ExploreButton.action.actionPerformed(java.awt.event.ActionEvent) --> Mapper.exploreButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC9(java.awt.event.ActionEvent arg1) {
	try {
		this.exploreButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void defineButton_ActionPerformed(java.awt.event.ActionEvent e) {

	// The dialog's field list is read by generateButton_ActionPerformed and cleared after each
	// generated bean.
	getFieldDialog().showDialog();
}
public void definedSchemaItem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The menu item runs the same handler as the button, so both act alike.
	schemaButton_ActionPerformed(actionEvent);
}
public void defineFieldItem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The menu item runs the same handler as the button, so both act alike.
	defineButton_ActionPerformed(actionEvent);
}
public void exitMenuItem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The window is disposed before the JVM is ended.
	this.dispose();
	System.exit(0);
}
/**
 * Loads the bean class and lists its schema columns.
 */
public void exploreButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	System.out.println("exploring bean ..." + getBeanEdit().getText());
	if (getBeanEdit().getText().trim().equals("")) {
		getStatusEdit().setText("Bean is undefined");
		return;
	}
	System.out.println("load class " + getBeanEdit().getText());
	try {
		// The class must be on the classpath and have an accessible no-argument constructor.
		Class cls = Class.forName(getBeanEdit().getText());
		System.out.println("initiate " + getBeanEdit().getText());
		Object o = cls.newInstance();
		System.out.println("create instance " + o);
		if (o instanceof BeanSchemaInterface) {
			// The bean field list is cleared only when the class implements BeanSchemaInterface.
			// Otherwise the previous list stays as it was.
			getList2().removeAll();
			BeanSchemaInterface scm = (BeanSchemaInterface) o;
			ResultSetMetaData met = scm.getMetaData();
			int isz = met.getColumnCount();
			for (int t = 0; t < isz; t++) {
				// JDBC column indexes start at 1, hence t + 1. Columns with a null name are
				// skipped.
				String colname = met.getColumnName(t + 1);
				if (colname != null)
					getList2().add(colname);
			}
			return;
		}
		getStatusEdit().setText(getBeanEdit().getText() + " is not implement " + BeanSchemaInterface.class);
		return;
	} catch (Exception ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
	} catch (Throwable ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
	}
}
	/* (non-Javadoc)
	 * @see com.fs.interfaces.VersionInterface#fetchVersion()
	 */
	public String fetchVersion() {
		// Class.toString adds "class ", so the result reads "class com.fs.bean.tool.Mapper="
		// followed by the version and a newline.
		return new StringBuilder().append(com.fs.bean.tool.Mapper.class).append("=").append(version).append("\n").toString();
	}
public void fieldSelectAllButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Every field moves to the selected list in order, then the source list is cleared. A name
	// already in the selected list is added a second time.
	int isz = getList4().getItemCount();
	for (int t=0; t<isz; t++) {
		getList1().add(getList4().getItem(t));
	}
	getList4().removeAll();
}
public void fieldSelectButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	String [] items = getList4().getSelectedItems();
	for (int t=0; t<items.length; t++) {
		getList1().add(items[t]);
	}
	boolean found = false;
	// Selected entries are removed one at a time, and the scan restarts from the start, because
	// each removal shifts the indexes of the later entries.
	do {
		found = false;
		int isz = getList4().getItemCount();
		for (int t=0; t<isz; t++) {
			if (getList4().isIndexSelected(t)) {
				found = true;
				getList4().remove(t);
				break;
			}
		}
	} while (found);
}
public void fieldUnselectAllButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	int isz = getList1().getItemCount();
	for (int t=0; t<isz; t++) {
		getList4().add(getList1().getItem(t));
	}
	getList1().removeAll();
}
public void fieldUnselectButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	String [] items = getList1().getSelectedItems();
	for (int t=0; t<items.length; t++) {
		getList4().add(items[t]);
	}
	// The same one-at-a-time removal with a rescan as in fieldSelectButton_ActionPerformed,
	// because the indexes shift.
	boolean found = false;
	do {
		found = false;
		int isz = getList1().getItemCount();
		for (int t=0; t<isz; t++) {
			if (getList1().isIndexSelected(t)) {
				found = true;
				getList1().remove(t);
				break;
			}
		}
	} while (found);
}
/**
 * Generates the mapper class for all generated beans.
 */
public void finishButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	try {
		System.out.println(maplist);
		// The first generated bean hosts the map class, and every other bean is registered with it
		// by package-qualified class name. With a single bean the map class gets no extra entries.
		if (maplist.size()>0) {
			BeanMapper bmp = (BeanMapper) maplist.elementAt(0);
			int isz = maplist.size();
			for (int t=1; t<isz; t++) {
				BeanMapper map = (BeanMapper) maplist.elementAt(t);
				if (map != null) {
					bmp.addMapClass(map.getPackageName()+"."+map.getClassName());
				}
			}
			
			bmp.createMapClass();
			bmp.saveMapper();
			getStatusEdit().setText("generate " + bmp.getMapClass() + "Mapper.java completed");
		}
		// This is reached only when generation succeeded or the queue was empty. On failure the
		// beans stay queued so Finish can be tried again. Any mapper that was queried but not yet
		// generated is dropped here too.
		maplist.removeAllElements();
		mapper = null;
	} catch (Exception ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
	}
}
/**
 * Generates the bean class from the current field selection and mapping.
 */
public void generateButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Nothing happens until Query or Define Schema has created a mapper.
	if (mapper != null) {
		try {
			int isz = getList3().getItemCount();
			// Mappings, selected fields, dialog-defined fields and keys are all passed in before
			// createClass, which builds from them.
			for (int t=0; t<isz; t++) {
				String mapf = getList3().getItem(t);
				mapper.mapping(mapf);
			}
			int isz1 = getList1().getItemCount();
			for (int t=0; t<isz1; t++) {
				String self = getList1().getItem(t);
				mapper.addField(self);
			}
			int isz2 = getFieldDialog().getFieldList().getItemCount();
			for (int t=0; t<isz2; t++) {
				mapper.definedField(getFieldDialog().getFieldList().getItem(t));
			}
			mapper.definedKeys(getKeyEdit().getText());
			mapper.setInsertMethod(true);
			// Names and folder are read from the text fields at this moment, replacing the
			// defaults Query put there, so the user's edits apply.
			mapper.setMapClass(getBeanEdit().getText());
			mapper.setClassName(getBeanNameEdit().getText());
			mapper.setDirectory(getPathEdit().getText());
			mapper.setPackageName(getPackageEdit().getText());
			mapper.createClass();
			mapper.save();
			// The bean is queued for Finish only after its file was saved. On failure the lists
			// keep their content for another try.
			maplist.addElement(mapper);
			getList1().removeAll();
			getList4().removeAll();
			getList3().removeAll();
			getFieldDialog().getFieldList().removeAll();
			getStatusEdit().setText("generate " + mapper.getPackageName() + "."+mapper.getClassName()+".java completed");
			// The next bean needs a fresh Query or Define Schema.
			mapper = null;
		} catch (Exception ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
		}
	}
}
/**
 * Return the BeanEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getBeanEdit() {
	if (ivjBeanEdit == null) {
		try {
			ivjBeanEdit = new java.awt.TextField();
			ivjBeanEdit.setName("BeanEdit");
			ivjBeanEdit.setBounds(425, 95, 200, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBeanEdit;
}
/**
 * Return the BeanNameEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getBeanNameEdit() {
	if (ivjBeanNameEdit == null) {
		try {
			ivjBeanNameEdit = new java.awt.TextField();
			ivjBeanNameEdit.setName("BeanNameEdit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBeanNameEdit;
}
/**
 * Return the Border1 property value.
 * @return com.fs.bean.tool.Mapper.Border
 */
private Border getBorder1() {
	if (ivjBorder1 == null) {
		try {
			ivjBorder1 = new Border();
			ivjBorder1.setName("Border1");
			ivjBorder1.setBounds(2, 1, 780, 137);
			getBorder1().add(getPanel1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorder1;
}
/**
 * Return the Border2 property value.
 * @return com.fs.bean.tool.Mapper.Border
 */
private Border getBorder2() {
	if (ivjBorder2 == null) {
		try {
			ivjBorder2 = new Border();
			ivjBorder2.setName("Border2");
			ivjBorder2.setBounds(2, 138, 780, 288);
			getBorder2().add(getPanel2(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorder2;
}
/**
 * Return the Border3 property value.
 * @return com.fs.bean.tool.Mapper.Border
 */
private Border getBorder3() {
	if (ivjBorder3 == null) {
		try {
			ivjBorder3 = new Border();
			ivjBorder3.setName("Border3");
			ivjBorder3.setBounds(2, 463, 780, 35);
			getBorder3().add(getPanel3(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorder3;
}
/**
 * Return the Border4 property value.
 * @return com.fs.bean.tool.Mapper.Border
 */
private Border getBorder4() {
	if (ivjBorder4 == null) {
		try {
			ivjBorder4 = new Border();
			ivjBorder4.setName("Border4");
			ivjBorder4.setBounds(2, 426, 780, 35);
			getBorder4().add(getPanel5(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorder4;
}
/**
 * Return the BrowseButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getBrowseButton() {
	if (ivjBrowseButton == null) {
		try {
			ivjBrowseButton = new java.awt.Button();
			ivjBrowseButton.setName("BrowseButton");
			ivjBrowseButton.setLabel(" Generate ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBrowseButton;
}

static void getBuilderData() {
}

/**
 * Opens a connection with the driver, URL, user and password fields.
 *
 * @return   The connection value
 * @exception   Exception if the driver cannot be loaded or the connection fails
 */
protected Connection getConnection() throws Exception {
	// Loading the driver class lets it register with DriverManager before the connection is
	// opened. User and password are passed as typed, and either may be empty.
	Class.forName(getDriverEdit().getText());
	Connection conn = DriverManager.getConnection(getURLEdit().getText(), getUserEdit().getText(), getPasswordEdit().getText());
	return conn;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new Panel();
			ivjContentsPane.setName("ContentsPane");
			// With a null layout every child is placed by its own setBounds. The bands run top to
			// bottom: Border1 at y 1 to 138, Border2 at 138 to 426, Border4 at 426 to 461, Border3
			// at 463 to 498, and the status line at 502 to 525, inside a 785x530 frame.
			ivjContentsPane.setLayout(null);
			getContentsPane().add(getBorder1(), getBorder1().getName());
			getContentsPane().add(getBorder2(), getBorder2().getName());
			// Border4 is added before Border3 so the add order matches the vertical order of the
			// bands.
			getContentsPane().add(getBorder4(), getBorder4().getName());
			getContentsPane().add(getBorder3(), getBorder3().getName());
			getContentsPane().add(getStatusEdit(), getStatusEdit().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the DefineButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getDefineButton() {
	if (ivjDefineButton == null) {
		try {
			ivjDefineButton = new java.awt.Button();
			ivjDefineButton.setName("DefineButton");
			ivjDefineButton.setBounds(634, 5, 100, 23);
			ivjDefineButton.setLabel("Define Field");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefineButton;
}
/**
 * Return the DefinedSchemaItem property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getDefinedSchemaItem() {
	if (ivjDefinedSchemaItem == null) {
		try {
			ivjDefinedSchemaItem = new java.awt.MenuItem();
			ivjDefinedSchemaItem.setLabel("Defined Schema");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefinedSchemaItem;
}
/**
 * Return the DefineFieldItem property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getDefineFieldItem() {
	if (ivjDefineFieldItem == null) {
		try {
			ivjDefineFieldItem = new java.awt.MenuItem();
			ivjDefineFieldItem.setLabel("Defined Fields");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefineFieldItem;
}
/**
 * Return the DriverEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getDriverEdit() {
	if (ivjDriverEdit == null) {
		try {
			ivjDriverEdit = new java.awt.TextField();
			ivjDriverEdit.setName("DriverEdit");
			ivjDriverEdit.setBounds(75, 65, 300, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDriverEdit;
}
/**
 * Return the ExecuteButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getExecuteButton() {
	if (ivjExecuteButton == null) {
		try {
			ivjExecuteButton = new java.awt.Button();
			ivjExecuteButton.setName("ExecuteButton");
			ivjExecuteButton.setLabel("   Finish   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExecuteButton;
}
/**
 * Return the ExitMenuItem property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getExitMenuItem() {
	if (ivjExitMenuItem == null) {
		try {
			ivjExitMenuItem = new java.awt.MenuItem();
			ivjExitMenuItem.setLabel("Exit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitMenuItem;
}
/**
 * Return the ExploreButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getExploreButton() {
	if (ivjExploreButton == null) {
		try {
			ivjExploreButton = new java.awt.Button();
			ivjExploreButton.setName("ExploreButton");
			ivjExploreButton.setBounds(634, 95, 80, 23);
			ivjExploreButton.setLabel("Explore");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExploreButton;
}
	/**
	 * @return the field definition dialog
	 */
	private FieldDialog getFieldDialog() {
		if (fieldDialog==null)
			fieldDialog = new FieldDialog(this);
		return fieldDialog;
	}
/**
 * Return the FieldSelectAllButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getFieldSelectAllButton() {
	if (ivjFieldSelectAllButton == null) {
		try {
			ivjFieldSelectAllButton = new java.awt.Button();
			ivjFieldSelectAllButton.setName("FieldSelectAllButton");
			ivjFieldSelectAllButton.setBounds(153, 145, 45, 22);
			ivjFieldSelectAllButton.setLabel(">>");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldSelectAllButton;
}
/**
 * Return the FieldSelectButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getFieldSelectButton() {
	if (ivjFieldSelectButton == null) {
		try {
			ivjFieldSelectButton = new java.awt.Button();
			ivjFieldSelectButton.setName("FieldSelectButton");
			ivjFieldSelectButton.setBounds(153, 57, 45, 22);
			ivjFieldSelectButton.setLabel(">");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldSelectButton;
}
/**
 * Return the FieldUnselectAllButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getFieldUnselectAllButton() {
	if (ivjFieldUnselectAllButton == null) {
		try {
			ivjFieldUnselectAllButton = new java.awt.Button();
			ivjFieldUnselectAllButton.setName("FieldUnselectAllButton");
			ivjFieldUnselectAllButton.setBounds(153, 188, 45, 22);
			ivjFieldUnselectAllButton.setLabel("<<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldUnselectAllButton;
}
/**
 * Return the FieldUnselectButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getFieldUnselectButton() {
	if (ivjFieldUnselectButton == null) {
		try {
			ivjFieldUnselectButton = new java.awt.Button();
			ivjFieldUnselectButton.setName("FieldUnselectButton");
			ivjFieldUnselectButton.setBounds(153, 98, 45, 22);
			ivjFieldUnselectButton.setLabel("<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFieldUnselectButton;
}
/**
 * Gets the frameMenuBar property (java.awt.MenuBar) value.
 * @return The frameMenuBar property value.
 */
private java.awt.MenuBar getFrameMenuBar() {
	if (ivjTestFrameMenuBar == null) {
		try {
			ivjTestFrameMenuBar = new java.awt.MenuBar();
			ivjTestFrameMenuBar.add(getMainMenu());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestFrameMenuBar;
}
/**
 * The dialog is created once and reused with its title and label.
 */
private InputDialog getInputDialog() {
	if (inputDialog==null) {
		inputDialog=new InputDialog(this);
		inputDialog.setTitle("Input Function Name");
		inputDialog.setLabel("Function Name");
	}
	return inputDialog;
}
/**
 * Return the KeyEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getKeyEdit() {
	if (ivjPackageEdit == null) {
		try {
			ivjKeyEdit = new java.awt.TextField();
			ivjKeyEdit.setName("KeyEdit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeyEdit;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("User");
			ivjLabel1.setBounds(10, 5, 49, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label10 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel10() {
	if (ivjLabel10 == null) {
		try {
			ivjLabel10 = new java.awt.Label();
			ivjLabel10.setName("Label10");
			ivjLabel10.setText("Map Field");
			ivjLabel10.setBounds(560, 5, 56, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel10;
}
/**
 * Return the Label11 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel11() {
	if (ivjLabel11 == null) {
		try {
			ivjLabel11 = new java.awt.Label();
			ivjLabel11.setName("Label11");
			ivjLabel11.setText("Package");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel11;
}
/**
 * Return the Label12 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel12() {
	if (ivjLabel12 == null) {
		try {
			ivjLabel12 = new java.awt.Label();
			ivjLabel12.setName("Label12");
			ivjLabel12.setAlignment(java.awt.Label.LEFT);
			ivjLabel12.setText("Bean Name ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel12;
}
/**
 * Return the Label13 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel13() {
	if (ivjLabel13 == null) {
		try {
			ivjLabel13 = new java.awt.Label();
			ivjLabel13.setName("Label13");
			ivjLabel13.setText("Nonselected Field");
			ivjLabel13.setBounds(5, 5, 120, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel13;
}
/**
 * Return the Label14 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel14() {
	if (ivjLabel14 == null) {
		try {
			ivjLabel14 = new java.awt.Label();
			ivjLabel14.setName("Label14");
			ivjLabel14.setText("Keys");
			ivjLabel14.setBounds(5, 5, 120, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel14;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("Password");
			ivjLabel2.setBounds(190, 5, 61, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("URL");
			ivjLabel3.setBounds(10, 35, 49, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("Driver");
			ivjLabel4.setBounds(10, 65, 49, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("Table");
			ivjLabel5.setBounds(10, 95, 49, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setText("File Name");
			ivjLabel6.setText("Folder");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
/**
 * Return the Label7 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new java.awt.Label();
			ivjLabel7.setName("Label7");
			ivjLabel7.setText("Field Selected");
			ivjLabel7.setBounds(210, 5, 123, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel7;
}
/**
 * Return the Label8 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel8() {
	if (ivjLabel8 == null) {
		try {
			ivjLabel8 = new java.awt.Label();
			ivjLabel8.setName("Label8");
			ivjLabel8.setText("Bean Field");
			ivjLabel8.setBounds(360, 5, 105, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel8;
}
/**
 * Return the Label9 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel9() {
	if (ivjLabel9 == null) {
		try {
			ivjLabel9 = new java.awt.Label();
			ivjLabel9.setName("Label9");
			ivjLabel9.setText("Bean");
			ivjLabel9.setBounds(383, 95, 33, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel9;
}
/**
 * Return the List1 property value.
 * @return java.awt.List
 */
private java.awt.List getList1() {
	if (ivjList1 == null) {
		try {
			ivjList1 = new java.awt.List();
			ivjList1.setName("List1");
			ivjList1.setBounds(210, 28, 140, 235);
			// In single mode selectButton_ActionPerformed maps exactly one table field at a time
			// through getSelectedItem.
			ivjList1.setMultipleMode(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList1;
}
/**
 * Return the List2 property value.
 * @return java.awt.List
 */
private java.awt.List getList2() {
	if (ivjList2 == null) {
		try {
			ivjList2 = new java.awt.List();
			ivjList2.setName("List2");
			ivjList2.setBounds(360, 28, 140, 235);
			ivjList2.setMultipleMode(false);
			// The list ends in multiple mode, so several bean fields can be chosen and wrapped in
			// one function by selectButton_ActionPerformed.
			ivjList2.setMultipleMode(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList2;
}
/**
 * Return the List3 property value.
 * @return java.awt.List
 */
private java.awt.List getList3() {
	if (ivjList3 == null) {
		try {
			ivjList3 = new java.awt.List();
			ivjList3.setName("List3");
			ivjList3.setBounds(560, 28, 200, 235);
			ivjList3.setMultipleMode(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList3;
}
/**
 * Return the List4 property value.
 * @return java.awt.List
 */
private java.awt.List getList4() {
	if (ivjList4 == null) {
		try {
			ivjList4 = new java.awt.List();
			ivjList4.setName("List4");
			ivjList4.setBounds(5, 28, 140, 235);
			ivjList4.setMultipleMode(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList4;
}
/**
 * Return the LoadfileButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getLoadfileButton() {
	if (ivjLoadfileButton == null) {
		try {
			ivjLoadfileButton = new java.awt.Button();
			ivjLoadfileButton.setName("LoadfileButton");
			ivjLoadfileButton.setBounds(634, 65, 100, 23);
			ivjLoadfileButton.setLabel("Load File");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLoadfileButton;
}
/**
 * Return the LoadMapFieldItem property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getLoadMapFieldItem() {
	if (ivjLoadMapFieldItem == null) {
		try {
			ivjLoadMapFieldItem = new java.awt.MenuItem();
			ivjLoadMapFieldItem.setLabel("Load Map Field");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLoadMapFieldItem;
}
/**
 * Gets the mainMenu property (java.awt.Menu) value.
 * @return The mainMenu property value.
 */
private java.awt.Menu getMainMenu() {
	if (ivjMainMenu == null) {
		try {
			ivjMainMenu = new java.awt.Menu();
			ivjMainMenu.setLabel("Menu");
			ivjMainMenu.add(getDefineFieldItem());
			ivjMainMenu.add(getDefinedSchemaItem());
			ivjMainMenu.add(getMenuSeparator1());
			ivjMainMenu.add(getLoadMapFieldItem());
			ivjMainMenu.add(getSaveMapFieldItem());
			ivjMainMenu.add(getMenuSeparator2());
			ivjMainMenu.add(getExitMenuItem());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMainMenu;
}
/**
 * Return the MenuSeparator1 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuSeparator1() {
	if (ivjMenuSeparator1 == null) {
		try {
			ivjMenuSeparator1 = new java.awt.MenuItem();
			ivjMenuSeparator1.setLabel("-");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuSeparator1;
}
/**
 * Return the MenuSeparator2 property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getMenuSeparator2() {
	if (ivjMenuSeparator2 == null) {
		try {
			ivjMenuSeparator2 = new java.awt.MenuItem();
			ivjMenuSeparator2.setLabel("-");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMenuSeparator2;
}
/**
 * Return the PackageEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getPackageEdit() {
	if (ivjPackageEdit == null) {
		try {
			ivjPackageEdit = new java.awt.TextField();
			ivjPackageEdit.setName("PackageEdit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPackageEdit;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(null);
			getPanel1().add(getLabel1(), getLabel1().getName());
			getPanel1().add(getUserEdit(), getUserEdit().getName());
			getPanel1().add(getLabel2(), getLabel2().getName());
			getPanel1().add(getPasswordEdit(), getPasswordEdit().getName());
			getPanel1().add(getLabel3(), getLabel3().getName());
			getPanel1().add(getURLEdit(), getURLEdit().getName());
			getPanel1().add(getLabel4(), getLabel4().getName());
			getPanel1().add(getDriverEdit(), getDriverEdit().getName());
			getPanel1().add(getLabel5(), getLabel5().getName());
			getPanel1().add(getTableEdit(), getTableEdit().getName());
			getPanel1().add(getQueryButton(), getQueryButton().getName());
			getPanel1().add(getLabel9(), getLabel9().getName());
			getPanel1().add(getBeanEdit(), getBeanEdit().getName());
			getPanel1().add(getExploreButton(), getExploreButton().getName());
			getPanel1().add(getDefineButton(), getDefineButton().getName());
			getPanel1().add(getSchemaButton(), getSchemaButton().getName());
			getPanel1().add(getLoadfileButton(), getLoadfileButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Return the Panel2 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(null);
			getPanel2().add(getList4(), getList4().getName());
			getPanel2().add(getFieldSelectButton(), getFieldSelectButton().getName());
			getPanel2().add(getFieldUnselectButton(), getFieldUnselectButton().getName());
			getPanel2().add(getFieldSelectAllButton(), getFieldSelectAllButton().getName());
			getPanel2().add(getFieldUnselectAllButton(), getFieldUnselectAllButton().getName());
			getPanel2().add(getList1(), getList1().getName());
			getPanel2().add(getList2(), getList2().getName());
			getPanel2().add(getSelectButton(), getSelectButton().getName());
			getPanel2().add(getUnselectButton(), getUnselectButton().getName());
			getPanel2().add(getRemoveAllButton(), getRemoveAllButton().getName());
			getPanel2().add(getLabel7(), getLabel7().getName());
			getPanel2().add(getLabel8(), getLabel8().getName());
			getPanel2().add(getList3(), getList3().getName());
			getPanel2().add(getLabel10(), getLabel10().getName());
			getPanel2().add(getLabel13(), getLabel13().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Return the Panel3 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(getPanel3BorderLayout());
			getPanel3().add(getPanel4(), "Center");
			getPanel3().add(getExecuteButton(), "East");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
/**
 * Return the Panel3BorderLayout property value.
 * @return java.awt.BorderLayout
 */
private java.awt.BorderLayout getPanel3BorderLayout() {
	// A new layout object is built on every call and is not cached.
	java.awt.BorderLayout ivjPanel3BorderLayout = null;
	try {
		/* Create part */
		ivjPanel3BorderLayout = new java.awt.BorderLayout();
		ivjPanel3BorderLayout.setVgap(0);
		// This keeps 30 pixels between the folder row and the Finish button.
		ivjPanel3BorderLayout.setHgap(30);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanel3BorderLayout;
}
/**
 * Return the Panel4 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new java.awt.Panel();
			ivjPanel4.setName("Panel4");
			ivjPanel4.setLayout(new java.awt.BorderLayout());
			getPanel4().add(getLabel6(), "West");
			getPanel4().add(getPathEdit(), "Center");
			getPanel4().add(getBrowseButton(), "East");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4;
}
/**
 * Return the Panel5 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel5() {
	if (ivjPanel5 == null) {
		try {
			ivjPanel5 = new java.awt.Panel();
			ivjPanel5.setName("Panel5");
			ivjPanel5.setLayout(getPanel5GridLayout());
			getPanel5().add(getPanel8(), getPanel8().getName());
			getPanel5().add(getPanel6(), getPanel6().getName());
			getPanel5().add(getPanel7(), getPanel7().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel5;
}
/**
 * Return the Panel5GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel5GridLayout() {
	java.awt.GridLayout ivjPanel5GridLayout = null;
	try {
		/* Create part */
		ivjPanel5GridLayout = new java.awt.GridLayout();
		ivjPanel5GridLayout.setVgap(0);
		ivjPanel5GridLayout.setHgap(8);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjPanel5GridLayout;
}
/**
 * Return the Panel6 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel6() {
	if (ivjPanel6 == null) {
		try {
			ivjPanel6 = new java.awt.Panel();
			ivjPanel6.setName("Panel6");
			ivjPanel6.setLayout(new java.awt.BorderLayout());
			getPanel6().add(getLabel11(), "West");
			getPanel6().add(getPackageEdit(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel6;
}
/**
 * Return the Panel7 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel7() {
	if (ivjPanel7 == null) {
		try {
			ivjPanel7 = new java.awt.Panel();
			ivjPanel7.setName("Panel7");
			ivjPanel7.setLayout(new java.awt.BorderLayout());
			getPanel7().add(getLabel12(), "West");
			getPanel7().add(getBeanNameEdit(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7;
}
/**
 * Return the Panel8 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel8() {
	if (ivjPanel8 == null) {
		try {
			ivjPanel8 = new java.awt.Panel();
			ivjPanel8.setName("Panel7");
			ivjPanel8.setLayout(new java.awt.BorderLayout());
			getPanel8().add(getLabel14(), "West");
			getPanel8().add(getKeyEdit(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel8;
}
/**
 * Return the PasswordEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getPasswordEdit() {
	if (ivjPasswordEdit == null) {
		try {
			ivjPasswordEdit = new java.awt.TextField();
			ivjPasswordEdit.setName("PasswordEdit");
			// Typed characters are shown as '*'.
			ivjPasswordEdit.setEchoChar('*');
			ivjPasswordEdit.setBounds(255, 5, 118, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPasswordEdit;
}
/**
 * Return the PathEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getPathEdit() {
	if (ivjPathEdit == null) {
		try {
			ivjPathEdit = new java.awt.TextField();
			ivjPathEdit.setName("PathEdit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPathEdit;
}
/**
 * Return the QueryButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getQueryButton() {
	if (ivjQueryButton == null) {
		try {
			ivjQueryButton = new java.awt.Button();
			ivjQueryButton.setName("QueryButton");
			ivjQueryButton.setBounds(190, 95, 80, 23);
			ivjQueryButton.setLabel("Query");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjQueryButton;
}
/**
 * Return the RemoveAllButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getRemoveAllButton() {
	if (ivjRemoveAllButton == null) {
		try {
			ivjRemoveAllButton = new java.awt.Button();
			ivjRemoveAllButton.setName("RemoveAllButton");
			ivjRemoveAllButton.setBounds(508, 149, 45, 23);
			ivjRemoveAllButton.setLabel("<<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRemoveAllButton;
}
/**
 * Return the SaveMapFieldItem property value.
 * @return java.awt.MenuItem
 */
private java.awt.MenuItem getSaveMapFieldItem() {
	if (ivjSaveMapFieldItem == null) {
		try {
			ivjSaveMapFieldItem = new java.awt.MenuItem();
			ivjSaveMapFieldItem.setLabel("Save Map Field");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveMapFieldItem;
}
/**
 * Return the SchemaButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getSchemaButton() {
	if (ivjSchemaButton == null) {
		try {
			ivjSchemaButton = new java.awt.Button();
			ivjSchemaButton.setName("SchemaButton");
			ivjSchemaButton.setBounds(634, 35, 100, 23);
			ivjSchemaButton.setLabel("Define Schema");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSchemaButton;
}
/**
 * A separate FieldDialog instance keeps schema entries apart from the defined fields.
 */
private FieldDialog getSchemaDialog() {
	if (schemaDialog==null) {
		schemaDialog=new FieldDialog(this);
		schemaDialog.setTitle("Defined Schema");
	}
	return schemaDialog;
}
/**
 * Return the SelectButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getSelectButton() {
	if (ivjSelectButton == null) {
		try {
			ivjSelectButton = new java.awt.Button();
			ivjSelectButton.setName("SelectButton");
			ivjSelectButton.setBounds(508, 52, 45, 23);
			ivjSelectButton.setLabel(">");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSelectButton;
}
/**
 * Return the StatusEdit property value.
 * @return java.awt.Label
 */
private java.awt.Label getStatusEdit() {
	if (ivjStatusEdit == null) {
		try {
			ivjStatusEdit = new java.awt.Label();
			ivjStatusEdit.setName("StatusEdit");
			ivjStatusEdit.setText("");
			ivjStatusEdit.setBounds(2, 502, 780, 23);
			ivjStatusEdit.setForeground(java.awt.SystemColor.red);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStatusEdit;
}
/**
 * Return the TableEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTableEdit() {
	if (ivjTableEdit == null) {
		try {
			ivjTableEdit = new java.awt.TextField();
			ivjTableEdit.setName("TableEdit");
			ivjTableEdit.setBounds(75, 95, 100, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableEdit;
}
/**
 * Return the UnselectButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getUnselectButton() {
	if (ivjUnselectButton == null) {
		try {
			ivjUnselectButton = new java.awt.Button();
			ivjUnselectButton.setName("UnselectButton");
			ivjUnselectButton.setBounds(508, 99, 45, 23);
			ivjUnselectButton.setLabel("<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUnselectButton;
}
/**
 * Return the URLEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getURLEdit() {
	if (ivjURLEdit == null) {
		try {
			ivjURLEdit = new java.awt.TextField();
			ivjURLEdit.setName("URLEdit");
			ivjURLEdit.setBounds(75, 35, 300, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjURLEdit;
}
/**
 * Return the UserEdit property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getUserEdit() {
	if (ivjUserEdit == null) {
		try {
			ivjUserEdit = new java.awt.TextField();
			ivjUserEdit.setName("UserEdit");
			ivjUserEdit.setBounds(75, 5, 100, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUserEdit;
}
/**
 * Exceptions from the generated UI code are ignored.
 */
private void handleException(Throwable ex) {
}
/**
 * Registers the event handler with the buttons, menu items and the window.
 */
private void initConnections() throws java.lang.Exception {
	getDefineButton().addActionListener(ivjEventHandler);
	getSchemaButton().addActionListener(ivjEventHandler);
	getLoadfileButton().addActionListener(ivjEventHandler);
	getDefineFieldItem().addActionListener(ivjEventHandler);
	getDefinedSchemaItem().addActionListener(ivjEventHandler);
	getLoadMapFieldItem().addActionListener(ivjEventHandler);
	getSaveMapFieldItem().addActionListener(ivjEventHandler);
	getExitMenuItem().addActionListener(ivjEventHandler);
	this.addWindowListener(ivjEventHandler);
	getQueryButton().addActionListener(ivjEventHandler);
	getBrowseButton().addActionListener(ivjEventHandler);
	getExecuteButton().addActionListener(ivjEventHandler);
	getSelectButton().addActionListener(ivjEventHandler);
	getUnselectButton().addActionListener(ivjEventHandler);
	getExploreButton().addActionListener(ivjEventHandler);
	getRemoveAllButton().addActionListener(ivjEventHandler);
	getFieldSelectButton().addActionListener(ivjEventHandler);
	getFieldUnselectButton().addActionListener(ivjEventHandler);
	getFieldSelectAllButton().addActionListener(ivjEventHandler);
	getFieldUnselectAllButton().addActionListener(ivjEventHandler);
}
/**
 * Components are built lazily by their getters while the contents pane is added. initConnections
 * runs last so that every control exists by then. Any throwable is discarded, which can leave the
 * frame partly built.
 */
private void initialize() {
	try {
		System.out.println(getClass().getName()+" version "+version);
		setBackground(java.awt.SystemColor.control);
		setMenuBar(getFrameMenuBar());
		setName("MapGener");
		setState(Frame.NORMAL);
		setResizable(false);
		setLayout(new java.awt.BorderLayout());
		// This is the frame size including decorations. main enlarges it by the insets after
		// showing.
		setSize(785, 530);
		setTitle("Mapper Utility");
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * Loads the map field list from a file; blank lines and lines starting with '#' are skipped.
 */
public void loadfileButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		FileDialog dialog = new FileDialog(this, "Open");
		dialog.setMode(FileDialog.LOAD);
		// show blocks until the dialog closes, and getFile returns null when it was cancelled.
		dialog.show();
		String file = dialog.getFile();
		if (file != null) {
			file = dialog.getDirectory() + file;
			System.out.println("loading " + file);
			// The list is cleared before reading, so a read error leaves only the lines read up to
			// that point.
			getList3().removeAll();
			FileInputStream fin = new FileInputStream(file);
			// Lines are read with the platform default charset.
			BufferedReader br = new BufferedReader(new InputStreamReader(fin));
			String line = br.readLine();
			while (line != null) {
				// Blank lines and lines whose first character is '#' are skipped. A '#' after
				// leading spaces is kept as a mapping. The header written by
				// saveMapFieldItem_ActionPerformed starts with '#', so a saved file loads back
				// without it.
				if (!line.trim().equals("") && line.charAt(0)!='#') {
					getList3().add(line);
				}
				line = br.readLine();
			}
			fin.close();
			br.close();
		}
	} catch (Exception ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
	} catch (Throwable ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
	}
}
public void loadMapFieldItem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	loadfileButton_ActionPerformed(actionEvent);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Any command-line argument selects this AWT frame, and no arguments select JMapper.
		boolean oldfashion = args.length>0;
		if (oldfashion) {
			Mapper aMapper;
			aMapper = new Mapper();
			// This listener runs alongside the frame's own handler, which disposes the window, and
			// it ends the JVM.
			aMapper.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			aMapper.show();
			// Insets are known only once the frame is shown, so the size is then enlarged by the
			// decorations. For example, insets of 30, 4, 4 and 4 turn 785x530 into 793x564.
			Insets insets = aMapper.getInsets();
			aMapper.setSize(aMapper.getWidth() + insets.left + insets.right, aMapper.getHeight() + insets.top + insets.bottom);
			aMapper.setVisible(true);
		} else {
			JMapper aJMapper;
			aJMapper = new JMapper();
			aJMapper.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			aJMapper.show();
			Insets insets = aJMapper.getInsets();
			aJMapper.setSize(aJMapper.getWidth() + insets.left + insets.right, aJMapper.getHeight() + insets.top + insets.bottom);
			aJMapper.setVisible(true);
		}
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}
/**
 * Reads the table fields from the database and fills the field and key lists.
 */
public void queryButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// URL, driver and table must not be blank, while user and password may be.
	if (getURLEdit().getText().trim().equals("")) {
		getStatusEdit().setText("URL is undefined");
		return;
	}
	if (getDriverEdit().getText().trim().equals("")) {
		getStatusEdit().setText("Driver is undefined");
		return;
	}
	if (getTableEdit().getText().trim().equals("")) {
		getStatusEdit().setText("Table name is not specified");
		return;
	}
	try {
		Connection connection = getConnection();
		// An existing mapper, for example one from Define Schema, is reused rather than replaced.
		if (mapper==null)
			mapper = new BeanMapper();
		mapper.setInsertMethod(true);
		mapper.setTableName(getTableEdit().getText());
		mapper.setConnection(connection);
		// Package and directory are starting values that are shown in the text fields below.
		// Generation reads them back from those fields, not from here.
		mapper.setPackageName("com.fs.bean");
		mapper.setDirectory("C:\\jakarta-tomcat-4.0.3\\webapps\\TIME\\WEB-INF\\classes\\com\\fs\\bean");
		mapper.process();
		StringBuffer kbuf = new StringBuffer();
		getList4().removeAll();
		Vector flist = mapper.getFields();
		int isz = flist.size();
		for (int t=0; t<isz; t++) {
			DBColumn dbc = (DBColumn) flist.elementAt(t);
			if (dbc != null) {
				getList4().add(dbc.toString());
				if (dbc.isKeyField()) {
					// Key columns are joined with commas in field order, for example "ID,CODE".
					if (!kbuf.toString().equals(""))
						kbuf.append(",");
					kbuf.append(dbc.getColumnName());
				}
			}
		}
		getKeyEdit().setText(kbuf.toString());
		getPackageEdit().setText(mapper.getPackageName());
		getPathEdit().setText(mapper.getDirectory());
		// The default bean name is the upper-cased table name plus "Data", so "orders" gives
		// "ORDERSData". toUpperCase uses the default locale.
		getBeanNameEdit().setText(mapper.getTableName().toUpperCase()+"Data");
		getStatusEdit().setText("");
	} catch (Exception ex) {
		ex.printStackTrace();
		getStatusEdit().setText(ex.getMessage());
	}
}
public void removeAllButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	getList3().removeAll();
}
/**
 * Saves the map field list to a file.
 */
public void saveMapFieldItem_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Nothing happens when there are no mappings.
	if (getList3().getItemCount()>0) {
		FileDialog dialog = new FileDialog(this,"Save");
		dialog.setMode(FileDialog.SAVE);
		dialog.show();
		String file = dialog.getFile();
		if (file != null) {
			try {
				file = dialog.getDirectory() + file;
				FileOutputStream fileoutput = new FileOutputStream(file);
				PrintStream ps = new PrintStream(fileoutput);
				// The header line begins with '#' so that loadfileButton_ActionPerformed skips it
				// when reading.
				ps.println("# $Revision: 1.4 $");
				int isz = getList3().getItemCount();
				for (int t=0; t<isz ;t++) {
					ps.println(getList3().getItem(t));
				}
				ps.close();
				fileoutput.close();
				System.out.println("saving " + file);
			} catch (Exception ex) {
				// Failures are only printed, and the status line is not updated.
				ex.printStackTrace();
			}
		}
	}
}
/**
 * Applies the schema defined in the schema dialog and adds its columns to the selected fields.
 */
public void schemaButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	
	int reply = getSchemaDialog().showDialog();
	// The schema is applied only on reply 3 from the dialog.
	if (reply==3) {
		// Without a prior Query, a mapper is created with the same package and directory defaults
		// and shown in the fields.
		if (mapper==null) {
			mapper = new BeanMapper();
			mapper.setInsertMethod(true);
			mapper.setPackageName("com.fs.bean");
			mapper.setDirectory("C:\\jakarta-tomcat-4.0.3\\webapps\\TIME\\WEB-INF\\classes\\com\\fs\\bean");
			getPackageEdit().setText(mapper.getPackageName());
			getPathEdit().setText(mapper.getDirectory());
			getStatusEdit().setText("");
		}
		int isz = getSchemaDialog().getFieldList().getItemCount();
		for (int t=0; t<isz; t++) {
			mapper.definedSchema(getSchemaDialog().getFieldList().getItem(t));
		}
		if (mapper.schemaTable != null) {
			Enumeration els = mapper.schemaTable.elements();
			while (els.hasMoreElements()) {
				DBColumn dbc = (DBColumn) els.nextElement();
				if (dbc != null) {
					boolean found = false;
					int isz1 = getList1().getItemCount();
					// A schema column is added to the selected fields only if no entry with the
					// same name exists, so repeated runs add no duplicates.
					for (int t=0; t<isz1; t++) {
						String self = getList1().getItem(t);
						if (self != null) {
							if (self.equals(dbc.getColumnName())) {
								found = true;
								break;
							}
						}
					}
					if (!found)
						getList1().add(dbc.getColumnName());
				}
			}
		}
	}
}
/**
 * Maps the selected table field to the selected bean fields; several bean fields
 * are wrapped in a function whose name is asked for.
 */
public void selectButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	String dbf = getList1().getSelectedItem();
	String [] scmf = getList2().getSelectedItems();
	if (dbf != null && scmf != null) {
		StringBuffer buf = new StringBuffer();
		// Several bean fields are wrapped in a named function, and a single one is mapped
		// directly.
		boolean fflag = scmf.length>1;
		if (fflag) {
			// Any reply other than 3 cancels without adding a mapping.
			int reply = getInputDialog().showDialog();
			if (reply != 3)
				return;
			String fnname = getInputDialog().getText();
			// The function name is trimmed before use.
			buf.append(fnname.trim());
			buf.append("(");
		}
		int isz = scmf.length;
		for (int t=0; t<isz; t++) {
			if (t>0)
				buf.append(",");
			buf.append(scmf[t]);
		}
		if (fflag)
			buf.append(")");
		// Table field CUST_ID with bean fields A and B and the function name join gives
		// "CUST_ID=join(A,B)", and with only A it gives "CUST_ID=A". With no bean field selected,
		// the right side is empty.
		String mapf = dbf+"="+buf.toString();
		int isz1 = getList3().getItemCount();
		for (int t=0; t<isz1; t++) {
			String self = getList3().getItem(t);
			if (self != null) {
				// compare table field
				String exsf = self.substring(0, self.indexOf("="));
				if (exsf.equals(dbf))
					return;
			}
		}
		// add the mapping
		getList3().add(mapf);
		// The bean field selection is cleared for the next mapping, while the table field stays
		// selected.
		int isz2 = getList2().getItemCount();
		for (int t=0; t<isz2; t++)
			getList2().deselect(t);
	}
}
public void unselectButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	boolean found = false;
	do {
		found = false;
		int isz = getList3().getItemCount();
		// Selected mappings are removed one at a time, and the scan restarts after each removal
		// because the indexes shift.
		for (int t=0; t<isz; t++) {
			if (getList3().isIndexSelected(t)) {
				found = true;
				getList3().remove(t);
				break;
			}
		}
	} while (found);
}
}
