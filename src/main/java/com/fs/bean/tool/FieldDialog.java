/*
 * An AWT dialog for building a list of field definitions, each entry held in the list as name=type
 * text. Components are created lazily by private getters and assembled by initialize(), and one
 * IvjEventHandler routes every button click and the window-closing event through a connEtoC
 * wrapper to the matching handler. Constructors that call getWindows keep the owner in the frame
 * field. show() places the dialog by Position and disables that owner, and the OK, Cancel and
 * closing paths set Result and call doDisposed() to enable it again. showDialog() shows the dialog
 * modally and returns Result once it closes, after which callers read getFieldList().
 */
package com.fs.bean.tool;

import com.fs.interfaces.VersionInterface;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class FieldDialog extends Dialog implements VersionInterface {
	
	/**
	 * Result codes; MRUNKNOWN is set only by clear(), while OK sets MROK and both Cancel and
	 * window closing set MRCANCEL.
	 */
	public static final int MRUNKNOWN = 0;
	public static final int MROK = 3;
	public static final int MRCANCEL = 4;
	
	/**
	 * Placement codes for setPosition; DESIGN and any value outside 1..9 leave the current
	 * location unchanged.
	 */
	public static final int DESIGN = 0;
	public static final int LEFT = 1;
	public static final int CENTER = 2;
	public static final int RIGHT = 3;
	public static final int TOP_LEFT = 4;
	public static final int TOP_CENTER = 5;
	public static final int TOP_RIGHT = 6;
	public static final int BOTTOM_LEFT = 7;
	public static final int BOTTOM_CENTER = 8;
	public static final int BOTTOM_RIGHT = 9;
	
	/**
	 * Starts as MRCANCEL, so a dialog closed without going through OK reports cancel.
	 */
	private int Result = MRCANCEL; 
	private int Position = CENTER;
	
	/**
	 * Owner recorded by getWindows and overwritten by getFrame; getOwnerWindow casts it to Window.
	 */
	private Object frame = null;
	
	private Button ivjAddButton = null;
	private Panel ivjButtonPanel = null;
	private Button ivjCancelButton = null;
	private Panel ivjContentsPane = null;
	private Panel ivjDataPanel = null;
	private Button ivjDeleteButton = null;
	/**
	 * One shared listener, registered by initConnections on the dialog and on all five buttons.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TextField ivjFieldEdit = null;
	private List ivjFieldList = null;
	private Choice ivjFieldType = null;
	private Label ivjLabel1 = null;
	private Button ivjOKButton = null;
	private Button ivjClearButton = null;
	
	class IvjEventHandler implements ActionListener, WindowListener {
		/**
		 * Sources are compared by identity, which works because each getter returns the same
		 * cached component it registered.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == FieldDialog.this.getAddButton())
				connEtoC2(e);
			if (e.getSource() == FieldDialog.this.getDeleteButton())
				connEtoC3(e);
			if (e.getSource() == FieldDialog.this.getOKButton())
				connEtoC4(e);
			if (e.getSource() == FieldDialog.this.getCancelButton())
				connEtoC5(e);
			if (e.getSource() == FieldDialog.this.getClearButton())
				connEtoC6(e);
		}
		public void windowActivated(WindowEvent e) {
		}
		public void windowClosed(WindowEvent e) {
		}
		/**
		 * Only the closing of this dialog is handled, and it is treated as Cancel.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == FieldDialog.this)
				connEtoC1(e);
		}
		public void windowDeactivated(WindowEvent e) {
		}
		public void windowDeiconified(WindowEvent e) {
		}
		public void windowIconified(WindowEvent e) {
		}
		public void windowOpened(WindowEvent e) {
		}
	};
	
	public FieldDialog(Dialog owner) {
		super(owner);
		getWindows(owner);
		initialize();
	}
	public FieldDialog(Dialog owner, String title) {
		super(owner, title);
		getWindows(owner);
		initialize();
	}
	public FieldDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		getWindows(owner);
		initialize();
	}
	public FieldDialog(Frame owner) {
		super(owner);
		initialize();
	}
	public FieldDialog(Frame owner, String title) {
		super(owner, title);
		getWindows(owner);
		initialize();
	}
	public FieldDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		getWindows(owner);
		initialize();
	}
	public FieldDialog(Frame owner, boolean modal) {
		super(owner, modal);
		getWindows(owner);
		initialize();
	}
	/**
	 * Names that are empty after trimming are ignored, but the text is added untrimmed; e.g. name
	 * amount with type Decimal adds amount=Decimal, then the name field is cleared for the next
	 * entry.
	 */
	public void addButton_ActionPerformed(ActionEvent actionEvent) {
		if (getFieldEdit().getText().trim().equals("")) return;
		getFieldList().add(getFieldEdit().getText() + "=" + getFieldType().getSelectedItem());
		getFieldEdit().setText("");
	}
	public void cancelButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		setResult(MRCANCEL);
		doDisposed();
	}
	/**
	 * Resets the dialog for reuse: Result becomes MRUNKNOWN, Position returns to CENTER, and the
	 * name field and list are emptied; the type choice keeps its selection.
	 */
	public void clear() {
		Result = MRUNKNOWN;
		Position = CENTER;
		getFieldEdit().setText("");
		getFieldList().removeAll();
	}
	/**
	 * Empties the list only; the name field and the type choice are untouched.
	 */
	public void clearButton_ActionPerformed(ActionEvent actionEvent) {
		getFieldList().removeAll();
	}
	/**
	 * Closing counts as Cancel; doDisposed() enables the owner again before the dialog goes away.
	 */
	private void connEtoC1(WindowEvent childComponent) {
		try {
			setResult(MRCANCEL);
			doDisposed(); 
			dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * This and the wrappers below forward an event to its handler and pass any Throwable to
	 * handleException, so a failing handler never propagates into the AWT event thread.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			addButton_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(ActionEvent arg1) {
		try {
			deleteButton_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(ActionEvent arg1) {
		try {
			oKButton_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC5(ActionEvent arg1) {
		try {
			cancelButton_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC6(ActionEvent arg1) {
		try {
			clearButton_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	void connEtoW1(WindowEvent e) {
		getFieldEdit().requestFocus();
	}
	/**
	 * Removing from java.awt.List shifts later indices down, so the scan restarts from 0 after
	 * each removal; e.g. with items a,b,c,d and b,d selected, pass one removes b (d moves to index
	 * 2), pass two removes d, and pass three finds nothing and stops.
	 */
	public void deleteButton_ActionPerformed(ActionEvent actionEvent) {
		boolean found = false;
		// remove selected entries one at a time until none is left selected
		do {
			found = false;
			int isz = getFieldList().getItemCount();
			for (int i=0;i<isz;i++) {
				if (getFieldList().isIndexSelected(i)) {
					found = true;
					getFieldList().remove(i);
					break;
				}
			}
		}while (found);
	}
	/**
	 * Pairs with show(), which disabled the owner; enabling it here before dispose() lets the
	 * owner take input again.
	 */
	public void doDisposed() {
		getOwnerWindow().setEnabled(true);
		dispose();
	}
	/**
	 * Returns the class text followed by a revision tag and a newline.
	 */
	public String fetchVersion() {
		return FieldDialog.class + "=$Revision: 1.1 $\n";
	}
	private Button getAddButton() {
		if (ivjAddButton == null) {
			try {
				ivjAddButton = new java.awt.Button();
				ivjAddButton.setName("AddButton");
				// Bounds are absolute because DataPanel uses a null layout; Add, Remove and Clear
				// share x 245, in a column right of the list.
				ivjAddButton.setBounds(245, 63, 70, 25);
				ivjAddButton.setLabel("Add");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAddButton;
	}
	private Panel getButtonPanel() {
		if (ivjButtonPanel == null) {
			try {
				ivjButtonPanel = new java.awt.Panel();
				ivjButtonPanel.setName("ButtonPanel");
				ivjButtonPanel.setLayout(getButtonPanelFlowLayout());
				// ivjButtonPanel is already assigned, so these nested getButtonPanel() calls
				// return it instead of recursing.
				getButtonPanel().add(getOKButton(), getOKButton().getName());
				getButtonPanel().add(getCancelButton(), getCancelButton().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonPanel;
	}
	/**
	 * Builds a fresh layout on each call, with 15 px between buttons and 10 px above and below
	 * them.
	 */
	private FlowLayout getButtonPanelFlowLayout() {
		FlowLayout ivjButtonPanelFlowLayout = null;
		try {
			ivjButtonPanelFlowLayout = new java.awt.FlowLayout();
			ivjButtonPanelFlowLayout.setVgap(10);
			ivjButtonPanelFlowLayout.setHgap(15);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjButtonPanelFlowLayout;
	}
	private Button getCancelButton() {
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new java.awt.Button();
				ivjCancelButton.setName("CancelButton");
				// No bounds are set: ButtonPanel's FlowLayout sizes and places OK and Cancel, and
				// the padded labels widen them.
				ivjCancelButton.setLabel(" Cancel ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelButton;
	}
	private Button getClearButton() {
		if (ivjClearButton == null) {
			try {
				ivjClearButton = new java.awt.Button();
				ivjClearButton.setName("ClearButton");
				ivjClearButton.setBounds(245, 164, 70, 23);
				ivjClearButton.setLabel("Clear");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjClearButton;
	}
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				// DataPanel fills the centre and the OK/Cancel row runs along the bottom edge; as
				// in getButtonPanel, the nested getter calls return the field already assigned.
				ivjContentsPane.setLayout(new BorderLayout());
				getContentsPane().add(getDataPanel(), "Center");
				getContentsPane().add(getButtonPanel(), "South");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}
	private Panel getDataPanel() {
		if (ivjDataPanel == null) {
			try {
				ivjDataPanel = new java.awt.Panel();
				ivjDataPanel.setName("DataPanel");
				// Null layout: each child is placed only by the setBounds in its own getter, so
				// moving one means editing those numbers.
				ivjDataPanel.setLayout(null);
				getDataPanel().add(getLabel1(), getLabel1().getName());
				getDataPanel().add(getFieldEdit(), getFieldEdit().getName());
				getDataPanel().add(getFieldType(), getFieldType().getName());
				getDataPanel().add(getAddButton(), getAddButton().getName());
				getDataPanel().add(getDeleteButton(), getDeleteButton().getName());
				getDataPanel().add(getClearButton(), getClearButton().getName());
				getDataPanel().add(getFieldList(), getFieldList().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDataPanel;
	}
	private Button getDeleteButton() {
		if (ivjDeleteButton == null) {
			try {
				ivjDeleteButton = new java.awt.Button();
				ivjDeleteButton.setName("DeleteButton");
				ivjDeleteButton.setBounds(245, 113, 70, 25);
				ivjDeleteButton.setLabel("Remove");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDeleteButton;
	}
	private TextField getFieldEdit() {
		if (ivjFieldEdit == null) {
			try {
				ivjFieldEdit = new TextField();
				ivjFieldEdit.setName("FieldEdit");
				ivjFieldEdit.setBounds(54, 18, 131, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFieldEdit;
	}
	/**
	 * Public so callers can read the name=type entries after showDialog returns MROK.
	 */
	public List getFieldList() {
		if (ivjFieldList == null) {
			try {
				ivjFieldList = new java.awt.List();
				ivjFieldList.setName("FieldList");
				ivjFieldList.setBounds(10, 55, 215, 225);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFieldList;
	}
	private Choice getFieldType() {
		if (ivjFieldType == null) {
			try {
				ivjFieldType = new java.awt.Choice();
				ivjFieldType.setName("FieldType");
				ivjFieldType.setBounds(189, 18, 132, 25);
				// The order of these items fixes the type names that appear after = in entries,
				// and select(0) makes String the default.
				ivjFieldType.addItem("String");
				ivjFieldType.addItem("Integer");
				ivjFieldType.addItem("Double");
				ivjFieldType.addItem("Decimal");
				ivjFieldType.addItem("Date");
				ivjFieldType.addItem("Time");
				ivjFieldType.addItem("Datetime");
				ivjFieldType.addItem("Text");
				ivjFieldType.select(0);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFieldType;
	}
	/**
	 * Walks up getParent() until a Frame is found, e.g. a Button in a Panel in a Frame yields that
	 * Frame; with no Frame ancestor it returns a new, unshown Frame. Each step is stored in frame,
	 * so afterwards getOwnerWindow sees the found Frame or null.
	 */
	protected Frame getFrame(Object object) {
		setObject(object);
		while ((getObject() != null)
				&& ((getObject() instanceof Frame) != true))
			setObject(((Component) getObject()).getParent());
		if (getObject() != null)
			return (Frame) getObject();
		else
			return new Frame();
	}
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("Name");
				ivjLabel1.setBounds(10, 18, 39, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	private Object getObject() {
		return frame;
	}
	private Button getOKButton() {
		if (ivjOKButton == null) {
			try {
				ivjOKButton = new java.awt.Button();
				ivjOKButton.setName("OKButton");
				ivjOKButton.setLabel("   OK    ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOKButton;
	}
	public int getPosition() {
		return Position;
	}
	private int getResult() {
		return Result;
	}
	/**
	 * With no recorded owner it returns a new window that is never displayed, so enabling or
	 * disabling it has no visible effect.
	 */
	protected Window getOwnerWindow() {
		if (getObject() != null)
			return (Window) getObject();
		else
			return new Window(new Frame());
	}
	/**
	 * Records the owner for show() and doDisposed(); the constructors discard the returned value.
	 */
	protected Window getWindows(Dialog dialog) {
		setObject(dialog);
		if (getObject() != null)
			return (Window) getObject();
		else
			return new Window(new Frame());
	}
	protected Window getWindows(Frame frame) {
		setObject(frame);
		if (getObject() != null)
			return (Window) getObject();
		else
			return new Window(new Frame());
	}
	/**
	 * Does nothing, so every Throwable routed here is dropped, and a builder that failed returns
	 * whatever its field holds, possibly null.
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Each getter creates its component on demand; here it runs after getContentsPane() has
	 * already built them all.
	 */
	private void initConnections() throws Exception {
		addWindowListener(ivjEventHandler);
		getAddButton().addActionListener(ivjEventHandler);
		getDeleteButton().addActionListener(ivjEventHandler);
		getOKButton().addActionListener(ivjEventHandler);
		getCancelButton().addActionListener(ivjEventHandler);
		getClearButton().addActionListener(ivjEventHandler);
	}
	/**
	 * The 340x340 size is set before any show() because setPosition computes the location from
	 * getSize().
	 */
	private void initialize() {
		try {
			setName("FieldDialog");
			setLayout(new BorderLayout());
			setSize(340, 340);
			setTitle("Defined Fields");
			add(getContentsPane(), "Center");
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Standalone preview in which closing the window exits the JVM. Because the dialog is modal,
	 * show() blocks until OK or Cancel disposes it; the inset resize and setVisible(true) then run
	 * and open it again.
	 */
	public static void main(java.lang.String[] args) {
		try {
			FieldDialog aFieldDialog = new FieldDialog(new Frame());
			aFieldDialog.setModal(true);
			aFieldDialog.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							System.exit(0);
						};
					});
			aFieldDialog.show();
			Insets insets = aFieldDialog.getInsets();
			aFieldDialog.setSize(aFieldDialog.getWidth() + insets.left
					+ insets.right, aFieldDialog.getHeight() + insets.top
					+ insets.bottom);
			aFieldDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of java.awt.Dialog");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Sets MROK and closes, and the entries stay in the list for the caller.
	 */
	public void oKButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		setResult(MROK);
		doDisposed();
	}
	private void setObject(Object object) {
		frame = object;
	}
	/**
	 * Stores pos and moves the dialog at once from the current size and the screen size; e.g. on a
	 * 1024x768 screen a 340x340 dialog goes to (342, 214) for CENTER and (684, 428) for
	 * BOTTOM_RIGHT. DESIGN and unknown codes are stored but leave the location unchanged.
	 */
	public void setPosition(int pos) {
		Position = pos;
		Dimension dn = Toolkit.getDefaultToolkit().getScreenSize();
		switch (pos) {
		case LEFT: { // 1
			setLocation(0, (dn.height - getSize().height) / 2);
			break;
		}
		case CENTER: { // 2
			setLocation((dn.width - getSize().width) / 2,
					(dn.height - getSize().height) / 2);
			break;
		}
		case RIGHT: { // 3
			setLocation(dn.width - getSize().width,
					(dn.height - getSize().height) / 2);
			break;
		}
		case TOP_LEFT: { // 4
			setLocation(0, 0);
			break;
		}
		case TOP_CENTER: { // 5
			setLocation((dn.width - getSize().width) / 2, 0);
			break;
		}
		case TOP_RIGHT: { // 6
			setLocation(dn.width - getSize().width, 0);
			break;
		}
		case BOTTOM_LEFT: { // 7
			setLocation(0, dn.height - getSize().height);
			break;
		}
		case BOTTOM_CENTER: { // 8
			setLocation((dn.width - getSize().width) / 2, dn.height
					- getSize().height);
			break;
		}
		case BOTTOM_RIGHT: { // 9
			setLocation(dn.width - getSize().width, dn.height - getSize().height);
			break;
		}
		default: {
			break;
		}
		}
	}
	private void setResult(int result) {
		Result = result;
	}
	public void show() {
		// Reapplies the stored position on every show, so any size change since setPosition is
		// taken into account.
		setPosition(getPosition());
		// the owner window stays disabled until doDisposed() re-enables it
		getOwnerWindow().setEnabled(false);
		super.show();
	}
	public int showDialog() {
		return showDialog(null, null);
	}
	public int showDialog(String label, String value) {
		return showDialog(label, value, getTitle());
	}
	/**
	 * The title is applied and modality forced on; show() then blocks until OK, Cancel or closing
	 * disposes the dialog, after which Result holds the outcome.
	 */
	public int showDialog(String label, String value, String title) {
		setTitle(title);
		setModal(true);
		show();
		return getResult();
	}

}
