package com.fs.bean.tool;

import com.fs.interfaces.VersionInterface;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * The class provides an Input dialog for user to use. This modal dialog is to prompt the user for input.
 * The user can type an input string and click OK, or click Cancel to exit the dialog.
 */
public class InputDialog extends Dialog implements VersionInterface   {
	//
	//	Value Constants:
	//
	/** The values of desired result from this dialog. */	
	public final static int MRUNKNOWN = 0;
	/**
	 * Result codes returned by showDialog. MROK is only set by the OK button.
	 */
	public final static int MROK = 3;
	public final static int MRCANCEL = 4;
	/**
	 * The values of allowed position location. 
	 * Calling method can use the constants as follows:
	 * <blockquote>
	 * 	InputDialog.CENTER
	 * </blockquote>
	 */
	public final static int DESIGN = 0; 
	/**
	 * Values 1 to 9 are the only ones setPosition acts on.
	 */
	public final static int LEFT = 1; 
	public final static int CENTER = 2; 
	public final static int RIGHT = 3;
	public final static int TOP_LEFT = 4; 
	public final static int TOP_CENTER = 5; 
	public final static int TOP_RIGHT = 6; 
	public final static int BOTTOM_LEFT = 7; 
	public final static int BOTTOM_CENTER = 8; 
	public final static int BOTTOM_RIGHT = 9; 
	//
	//	Class Input dialog 	
	//
	private int Result = MRCANCEL;
	private int Position = CENTER;
	private java.lang.Object frame = null;
	private java.awt.Panel ivjButtonPanel = null;
	private java.awt.Panel ivjContentsPane = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private java.awt.Panel ivjWorkPanel = null;
	private java.awt.Panel ivjMsgPanel = null;
	private GridBagConstraints consLabel = null;
	private Button ivjCancelButton = null;
	private Button ivjOKButton = null;
	private Label ivjLabel1 = null;
	private TextField ivjTextField1 = null;
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == InputDialog.this.getOKButton()) 
				connEtoC2(e);
			if (e.getSource() == InputDialog.this.getCancelButton()) 
				connEtoC3(e);
		};
		/**
		 * Both opening and activation put the focus in the text field, so the user can type at
		 * once whenever the dialog comes to the front.
		 */
		public void windowActivated(java.awt.event.WindowEvent e) {
			InputDialog.this.connEtoW1(e);
		};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		public void windowClosing(java.awt.event.WindowEvent e) {
			// The handler is only registered on this dialog, and the source check keeps it tied to
			// that.
			if (e.getSource() == InputDialog.this) 
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {
			InputDialog.this.connEtoW1(e);
		};
	};
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Dialog
 */
public InputDialog(Dialog parent) {
	super(parent);
	// Only the side effect matters here: the parent is stored as the owner that show disables and
	// doDisposed enables again. The returned Window is ignored.
	getWindows(parent);
	initialize();
}
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Dialog
 * @param title java.lang.String
 */
public InputDialog(Dialog parent, java.lang.String title) {
	super(parent, title);
	getWindows(parent);
	initialize();
}
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public InputDialog(Dialog parent, java.lang.String title, boolean modal) {
	super(parent, title, modal);
	getWindows(parent);
	initialize();
}
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Frame
 */
public InputDialog(Frame parent) {
	super(parent);
	getWindows(parent);
	initialize();
}
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Frame
 * @param title java.lang.String
 */
public InputDialog(Frame parent, java.lang.String title) {
	super(parent, title);
	getWindows(parent);
	initialize();
}
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public InputDialog(Frame parent, java.lang.String title, boolean modal) {
	super(parent, title, modal);
	getWindows(parent);
	initialize();
}
/**
 * InputDialog Constructor comment.
 * @param parent java.awt.Frame
 * @param modal boolean
 */
public InputDialog(Frame parent, boolean modal) {
	super(parent, modal);
	getWindows(parent);
	initialize();
}
/**
 * Action performed on CancelButton.
 * @param actionEvent java.awt.event.ActionEvent
 */
private void cancelBtn_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	setResult(InputDialog.MRCANCEL);
	doDisposed();
}
/**
 * Clear this dialog so that it can be used for another purpose.
 */
public void clear() {
	// MRUNKNOWN, not MRCANCEL, is the result if the next showing ends without any handler setting
	// it. The CENTER position takes effect at the next show.
	Result = InputDialog.MRUNKNOWN;
	Position = InputDialog.CENTER;
	setText("");
}
/**
 * Close the dialog when its window is closing.
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		// Closing the window counts as Cancel, and the owner is enabled again through doDisposed.
		setResult(InputDialog.MRCANCEL);
		doDisposed();
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forward the OKButton action.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		oKBtn_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forward the CancelButton action.
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		cancelBtn_ActionPerformed(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Move the focus to the text field.
 */
private void connEtoW1(java.awt.event.WindowEvent arg1) {
	getTextField1().requestFocus();
}
/**
 * Close this dialog and enable its parent window again.
 */
public void doDisposed() {
	getOwnerWindow().setEnabled(true);
	dispose();
}
/**
 * Get the VersionID for the class
 */
public String fetchVersion() {
	StringBuffer lVersionID = new StringBuffer();
	// Appending the Class object uses its toString, giving "class
	// com.fs.bean.tool.InputDialog=$Revision: 1.1 $" followed by a newline.
	lVersionID.append(InputDialog.class).append("=").append("$Revision: 1.1 $").append("\n");
	return (lVersionID.toString());
}
/**
 * getBuilderData method comment.
 */
static void getBuilderData() {
}
/**
 * Return the ButtonPanel property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getButtonPanel() {
	// Each getter builds its component once and caches it. A Throwable goes to handleException,
	// which does nothing, so a failed build returns null or a partly built component.
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new java.awt.Panel();
			ivjButtonPanel.setName("ButtonPanel");
			ivjButtonPanel.setLayout(getButtonPanelFlowLayout());
			// The field is assigned before this call, so the recursive getter returns the same
			// panel instead of building another.
			getButtonPanel().add(getOKButton(), getOKButton().getName());
			getButtonPanel().add(getCancelButton(), getCancelButton().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the ButtonPanelFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getButtonPanelFlowLayout() {
	java.awt.FlowLayout ivjButtonPanelFlowLayout = null;
	try {
		/* Create part */
		ivjButtonPanelFlowLayout = new java.awt.FlowLayout();
		// Buttons are spaced 10 pixels apart with a 5 pixel margin above and below.
		ivjButtonPanelFlowLayout.setVgap(5);
		ivjButtonPanelFlowLayout.setHgap(10);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	;
	return ivjButtonPanelFlowLayout;
}
/**
 * Return the CancelButton property value.
 * @return java.awt.Button
 */
public java.awt.Button getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new java.awt.Button();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setLabel(" Cancel ");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.BorderLayout());
			getContentsPane().add(getMsgPanel(), "North");
			getContentsPane().add(getWorkPanel(), "Center");
			getContentsPane().add(getButtonPanel(), "South");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Tool method to get parent Frame object.
 * @param parent java.lang.Object 
 */
protected Frame getFrame(java.lang.Object parent) {
	// This overwrites the stored owner used by getOwnerWindow, so calling it changes which window
	// show and doDisposed disable and enable.
	setObject(parent);
	// The parent chain is walked up to the first Frame. If none is found, a new, never shown Frame
	// is returned instead of null.
	while ((getObject() != null) && !(getObject() instanceof Frame))
		setObject(((Component) getObject()).getParent());
	if (getObject() != null) 
		return (Frame) getObject();
	else 
		return new Frame();
}
/**
 * Return the label property value.
 * @return java.lang.String
 */
public String getLabel() {
	return getLabel1().getText();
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
			ivjLabel1.setText("Input");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the ConstraintsLabel property value.
 * @return java.awt.GridBagConstraints
 */
GridBagConstraints getLabelConstraints() {
	if (consLabel == null) {
		consLabel = new GridBagConstraints();
		consLabel.gridx = 0;
		consLabel.fill = GridBagConstraints.HORIZONTAL;
		consLabel.insets = new Insets(2, 2, 2, 2);
	}
	return consLabel;
}
/**
 * Return the MsgPanel property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getMsgPanel() {
	if (ivjMsgPanel == null) {
		try {
			ivjMsgPanel = new java.awt.Panel();
			ivjMsgPanel.setName("MsgPanel");
			ivjMsgPanel.setLayout(new java.awt.BorderLayout());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMsgPanel;
}
/**
 * Return the object property value.
 * @return java.lang.Object
 */
private java.lang.Object getObject() {
	return frame;
}
/**
 * Return the OKButton property value.
 * @return java.awt.Button
 */
public java.awt.Button getOKButton() {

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
/**
 * Return the Position property
 * @return int
 */
public int getPosition() {
	return Position;
}
/**
 * Return the Result property value.
 * @return Result
 */
private int getResult() {
	return Result;
}
/**
 * Return the text property value.
 * @return text
 */
public java.lang.String getText() {
	return getTextField1().getText();
}
/**
 * Return the TextField1 property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
/**
 * Tool method to get parent Window object of this dialog.
 * @return Window
 */
protected Window getOwnerWindow() {
	// With no stored owner, a throwaway Window is returned, so enabling or disabling it affects no
	// visible window.
	if (getObject() != null) 
		return (Window) getObject();
	else 
		return new Window(new Frame());
}
/**
 * Tool method to get parent Window object of this dialog.
 * @param parent java.awt.Dialog
 */
protected Window getWindows(Dialog parent) {
	setObject(parent);
	if (getObject() != null) 
		return (Window) getObject();
	else 
		return new Window(new Frame());
}
/**
 * Tool method to get parent Window object of this dialog.
 * @param parent java.awt.Frame
 */
protected Window getWindows(Frame parent) {
	setObject(parent);
	if (getObject() != null) 
		return (Window) getObject();
	else 
		return new Window(new Frame());
}
/**
 * Return the WorkPanel property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getWorkPanel() {
	if (ivjWorkPanel == null) {
		try {
			ivjWorkPanel = new java.awt.Panel();
			ivjWorkPanel.setName("WorkPanel");
			ivjWorkPanel.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsLabel1 = new java.awt.GridBagConstraints();
			constraintsLabel1.gridx = 0; constraintsLabel1.gridy = 0;
			constraintsLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
			getWorkPanel().add(getLabel1(), constraintsLabel1);

			java.awt.GridBagConstraints constraintsTextField1 = new java.awt.GridBagConstraints();
			constraintsTextField1.gridx = 1; constraintsTextField1.gridy = 0;
			constraintsTextField1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// Only the text field takes extra width. The label keeps its preferred size in column
			// 0.
			constraintsTextField1.weightx = 1.0;
			constraintsTextField1.insets = new java.awt.Insets(4, 4, 4, 4);
			getWorkPanel().add(getTextField1(), constraintsTextField1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkPanel;
}
/**
 * Handle exception.
 */
private void handleException(Throwable exception) {
}
/**
 * Initialize connections.
 * @exception Exception The exception description.
 */
private void initConnections() throws Exception {
	addWindowListener(ivjEventHandler);
	getOKButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize.
 */
private void initialize() {
	try {
		setName("InputDialog");
		setLayout(new BorderLayout());
		// setPosition depends on this size being set before the first show.
		setSize(300, 125);
		setTitle("Input Dialog");
		add(getContentsPane(), "Center");
		// Listeners are attached after the components exist, since the getters create the buttons
		// on first call.
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Sample test method.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		InputDialog aInputDialog = new InputDialog(new java.awt.Frame());
		// This listener only ends the test process. The dialog's own handler still records
		// MRCANCEL on close.
		aInputDialog.setModal(true);
		aInputDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aInputDialog.setTitle("Test Input");
		aInputDialog.setLabel("Test Input");
		aInputDialog.setText("sample");
		int reply = aInputDialog.showDialog();
		System.out.println("reply = " + reply);
		if (reply == MROK)
			System.out.println("result = " + aInputDialog.getText());
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Action performed on OKButton
 * @param actionEvent java.awt.event.ActionEvent
 */
private void oKBtn_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	setResult(InputDialog.MROK);
	doDisposed();
}
/**
 * Clean the object up for GC.
 */
void reset() {
	// Children are removed from each panel before the references are dropped. With frame null,
	// later owner lookups fall back to a throwaway Window.
	getButtonPanel().removeAll();
	getWorkPanel().removeAll();
	getContentsPane().removeAll();
	ivjButtonPanel = null;
	ivjContentsPane = null;
	// After this, any listener registration in initConnections would add a null listener, so the
	// dialog is not meant to be shown again.
	ivjEventHandler = null;
	ivjWorkPanel = null;
	ivjMsgPanel = null;
	consLabel = null;
	ivjCancelButton = null;
	ivjOKButton = null;
	frame = null;
}
/**
 * Set the label property value.
 * @param label java.lang.String
 */
public void setLabel(String label) {
	getLabel1().setText(label);
}
/**
 * Set the object property value.
 * @param newObject java.lang.Object
 */
private void setObject(java.lang.Object newObject) {
	frame = newObject;
}
/**
 * Set the Position property
 * @param pos int
 */
public void setPosition(int pos) {
	Position = pos;
	Dimension dn = Toolkit.getDefaultToolkit().getScreenSize();
	// DESIGN and any value outside 1 to 9 leave the location unchanged, but that value is still
	// stored as Position. Edges are measured against the full screen size, and a dialog larger
	// than the screen gets negative coordinates.
	switch (pos) {
		case InputDialog.LEFT:
			// Integer division floors the centre offset: for a height of 1080 and 125, the top is
			// at 477.
			setLocation(0, (dn.height - getSize().height) / 2);
			break;
		case InputDialog.CENTER:
			setLocation((dn.width - getSize().width) / 2, (dn.height - getSize().height) / 2);
			break;
		case InputDialog.RIGHT:
			setLocation(dn.width - getSize().width, (dn.height - getSize().height) / 2);
			break;
		case InputDialog.TOP_LEFT:
			setLocation(0, 0);
			break;
		case InputDialog.TOP_CENTER:
			setLocation((dn.width - getSize().width) / 2, 0);
			break;
		case InputDialog.TOP_RIGHT:
			setLocation(dn.width - getSize().width, 0);
			break;
		case InputDialog.BOTTOM_LEFT:
			setLocation(0, dn.height - getSize().height);
			break;
		case InputDialog.BOTTOM_CENTER:
			setLocation((dn.width - getSize().width) / 2, dn.height - getSize().height);
			break;
		case InputDialog.BOTTOM_RIGHT:
			setLocation(dn.width - getSize().width, dn.height - getSize().height);
			break;
		default:
			break;
	}
}
/**
 * Set the Result property value.
 * @param result
 */
private void setResult(int result) {
	Result = result;
}
/**
 * Set the text property value.
 * @param text
 */
public void setText(String text) {
	getTextField1().setText(text);
}
/**
 * Show this modal dialog, disabling its parent window meanwhile.
 */
@Override
public void show() {
	// Position is reapplied on every show because it is computed from the current size. With a
	// 1920x1080 screen and the 300x125 size from initialize, CENTER places the dialog at (810,
	// 477).
	setPosition(getPosition());
	// The owner is disabled before the blocking super.show(), and only doDisposed enables it
	// again. Every path that closes the dialog must go through doDisposed, or the owner stays
	// disabled.
	getOwnerWindow().setEnabled(false);
	super.show();
}
/**
 * Show this modal dialog with its current title.
 * @return mResult int
 */
public int showDialog() {
	return showDialog(null, null);
}
/**
 * Show this modal dialog with its current title.
 * @return mResult int
 * @param label java.lang.String (not applied to the dialog)
 * @param value java.lang.String (not applied to the dialog)
 */
public int showDialog(String label, String value) {
	return showDialog(label, value, getTitle());
}
/**
 * Show this modal dialog.
 * @return mResult int
 * @param label java.lang.String (not applied to the dialog)
 * @param value java.lang.String (not applied to the dialog)
 * @param title java.lang.String title
 */
public int showDialog(String label, String value, String title) {
	setTitle(title);
	// Modal is forced here so that show() blocks until a button or window close disposes the
	// dialog. Only then does getResult read the value set by that handler. Without modality the
	// call would return the old Result at once.
	setModal(true);
	show();
	// Result is MRCANCEL on a new dialog and MRUNKNOWN after clear(), until OK, Cancel or window
	// close sets it.
	return getResult();
}
}
