/*
 * A modal Swing dialog that builds a list of field definitions. Each entry is a "name=type" string
 * made from a text field and a type combo box, kept in the shared dataList Vector and pushed to a
 * JList. Components are created lazily by getter methods. initialize assembles them into a
 * BorderLayout content pane, and initConnections wires one inner handler to every button and to
 * the window. Each constructor first records the owner, then initializes. showDialog makes the
 * dialog modal and calls show, which positions it and disables the owner. OK, Cancel or window
 * closing set Result and call doDisposed, after which showDialog returns Result.
 */
package com.fs.bean.tool;

import com.fs.interfaces.VersionInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class JFieldDialog extends JDialog implements VersionInterface {
	//---+----+----+----+----+----+----+----+----+----+----+----+----+----+----+---
	public final static int
			MRUNKNOWN=			0,
			MROK=				3,
			MRCANCEL=			4;
	//---+----+----+----+----+----+----+----+----+----+----+----+----+----+----+---

	public final static int
			DESIGN=			0,
			LEFT=			1,
			CENTER=			2,
			RIGHT=			3,
			TOP_LEFT=		4,
			TOP_CENTER=		5,
			TOP_RIGHT=		6,
			BOTTOM_LEFT=	7,
			BOTTOM_CENTER=	8,
			BOTTOM_RIGHT=	9
	        ;
	/**
	 * Starts as MRCANCEL, so a dialog dismissed without pressing OK reports cancel.
	 */
	private int Result=MRCANCEL;
	/**
	 * Stored here and re-applied by show on every display, not only when setPosition is called.
	 */
	private int Position=CENTER;
	/**
	 * Owner recorded by getWindows; getFrame also uses this field as its walk cursor, so calling
	 * getFrame replaces the stored owner with the Frame it finds or with null.
	 */
	private Object frame=null;
	/**
	 * Stays null until the first Add; deleteButton_ActionPerformed replaces it with a new Vector
	 * rather than editing it in place, so outside references to the old Vector go stale.
	 */
	protected Vector dataList=null;
	private JButton ivjAddButton = null;
	private JPanel ivjButtonPanel = null;
	private JButton ivjCancelButton = null;
	private JButton ivjClearButton = null;
	private JPanel ivjDataPanel = null;
	private JButton ivjDeleteButton = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JTextField ivjFieldEdit = null;
	private JList ivjFieldList = null;
	private JComboBox ivjFieldType = null;
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JButton ivjOKButton = null;
	private JScrollPane ListScrollPane = null;
	/**
	 * Dispatches by identity against the lazily built components; the getters always hand back the
	 * same instance once created, so == matches the registered source.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == JFieldDialog.this.getAddButton()) 
				connEtoC1(e);
			if (e.getSource() == JFieldDialog.this.getDeleteButton()) 
				connEtoC2(e);
			if (e.getSource() == JFieldDialog.this.getClearButton()) 
				connEtoC3(e);
			if (e.getSource() == JFieldDialog.this.getOKButton()) 
				connEtoC4(e);
			if (e.getSource() == JFieldDialog.this.getCancelButton()) 
				connEtoC5(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Only closing is handled; every other window event is ignored.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == JFieldDialog.this) 
				connEtoW2(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
/**
 * Every constructor stores the owner before initialize so that show and doDisposed can disable and
 * re-enable it; the Window returned by getWindows is discarded.
 */
public JFieldDialog(Dialog owner) {
	super(owner);
	getWindows(owner);
	initialize();
}


public JFieldDialog(Dialog owner,String title) {
	super(owner,title);
	getWindows(owner);
	initialize();
}


public JFieldDialog(Dialog owner,String title,boolean bl) {
	super(owner,title,bl);
	getWindows(owner);
	initialize();
}


public JFieldDialog(Dialog owner,boolean bl) {
	super(owner,bl);
	getWindows(owner);
	initialize();
}

public JFieldDialog(Frame owner) {
	super(owner);
	getWindows(owner);
	initialize();
}


public JFieldDialog(Frame owner,String title) {
	super(owner,title);
	getWindows(owner);
	initialize();
}


public JFieldDialog(Frame owner,String title,boolean bl) {
	super(owner,title,bl);
	getWindows(owner);
	initialize();
}


public JFieldDialog(Frame owner,boolean bl) {
	super(owner,bl);
	getWindows(owner);
	initialize();
}
/**
 * Adds the entered name with the selected type as "name=type" to the list.
 */
private void addButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Blank or whitespace-only names are ignored, but a non-blank name is stored untrimmed: " id "
	// with Integer becomes " id =Integer".
	if(getFieldEdit().getText().trim().equals("")) return;
	if(dataList==null)
		dataList=new Vector();
	dataList.addElement(getFieldEdit().getText()+"="+getFieldType().getSelectedItem());
	// Re-sets the list data after each change so the JList shows the current Vector contents.
	getFieldList().setListData(dataList);
	// Empties the name box so the next name can be typed straight away; the chosen type stays
	// selected.
	getFieldEdit().setText("");

	return;
}
/**
 * Action Handler method
 */
private void cancelButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	setResult(MRCANCEL);
	doDisposed();
	return;
}

/**
 * Resets Result to MRUNKNOWN rather than MRCANCEL and restores CENTER placement; the same Vector
 * object is emptied, not replaced.
 */
public void clear() {
	Result=MRUNKNOWN;
	Position=CENTER;
	getFieldEdit().setText("");
	if(dataList==null) return;
	dataList.removeAllElements();
	getFieldList().setListData(dataList);
}

/**
 * Removes all entries from the list
 */
private void clearButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Nothing to clear before the first Add, since dataList is still null.
	if(dataList==null) return;
	dataList.removeAllElements();
	getFieldList().setListData(dataList);
	return;
}

/**
 * Each connEtoC wrapper runs a handler inside try/catch and passes any Throwable to
 * handleException, whose body is empty, so handler errors never reach the event thread.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {addButton_ActionPerformed(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
	return;
}

private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {deleteButton_ActionPerformed(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
	return;
}

private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {clearButton_ActionPerformed(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
	return;
}

private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {oKButton_ActionPerformed(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
	return;
}

private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try{cancelButton_ActionPerformed(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
	return;
}

/**
 * Closing via the title bar is treated like Cancel: result set, owner re-enabled, dialog disposed.
 */
private void connEtoW2(java.awt.event.WindowEvent arg1) {
	try{
		setResult(MRCANCEL);
		doDisposed();
		dispose();
	}catch(Throwable ivjExc){handleException(ivjExc);}
	return;
}
/**
 * Removes the selected entries from the list.
 */
private void deleteButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// No list yet means nothing is selected to remove.
	if(dataList==null) return;
	Vector alist=new Vector();
	int isz=dataList.size();
	// Keeps entries whose index is not selected; list indices match dataList because the list was
	// last filled from it. With a, b, c and b selected, the result is a, c.
	for(int i=0;i<isz;i++) {
		if(!getFieldList().isSelectedIndex(i)) alist.addElement(dataList.elementAt(i));
	}
	dataList=alist;
	getFieldList().setListData(dataList);
	return;
}
/**
 * Re-enables the owner window and closes this dialog.
 */
private void doDisposed() {
	// The owner was disabled in show; without this it would stay disabled after the dialog closes.
	getOwnerWindow().setEnabled(true);
	dispose();
	return;
}
/**
 * fetchVersion method comment.
 */
public String fetchVersion() {
	// Returns the class description joined by "=" to the revision string, ending in a newline.
	return "" + JFieldDialog.class + "=" + "$Revision: 1.1 $\n";
}
/**
 * Return the AddButton property value.
 * @return javax.swing.JButton
 */
private JButton getAddButton() {
	// Buttons in DataPanel get absolute bounds because that panel uses a null layout; the right
	// column sits at x=245.
	if(ivjAddButton==null) {
		try {
			ivjAddButton=new JButton();
			ivjAddButton.setName("AddButton");
			ivjAddButton.setText("Add");
			ivjAddButton.setBounds(245,73,80,25);
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjAddButton;
}

static void getBuilderData() {}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getButtonPanel() {
	if(ivjButtonPanel==null) {
		try {
			ivjButtonPanel=new JPanel();
			ivjButtonPanel.setName("ButtonPanel");
			ivjButtonPanel.setLayout(new FlowLayout());
			// The nested getButtonPanel() call returns the field already assigned above instead of
			// recursing again.
			getButtonPanel().add(getOKButton(),getOKButton().getName());
			getButtonPanel().add(getCancelButton(),getCancelButton().getName());
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjButtonPanel;
}
/**
 * Return the CancelButton property value.
 * @return javax.swing.JButton
 */
private JButton getCancelButton() {
	if(ivjCancelButton==null) {
		try {
			ivjCancelButton=new JButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText(" Cancel ");
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjCancelButton;
}
/**
 * Return the ClearButton property value.
 * @return javax.swing.JButton
 */
private JButton getClearButton() {
	if(ivjClearButton==null) {
		try {
			ivjClearButton=new JButton();
			ivjClearButton.setName("ClearButton");
			ivjClearButton.setText("Clear");
			ivjClearButton.setBounds(245,182,80,25);
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjClearButton;
}
/**
 * Return the DataPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getDataPanel() {
	if(ivjDataPanel==null) {
		ivjDataPanel=new JPanel();
		ivjDataPanel.setName("DataPanel");
		// With a null layout, every child must carry its own setBounds or it will not show.
		ivjDataPanel.setLayout(null);
		getDataPanel().add(getJLabel1(),getJLabel1().getName());
		getDataPanel().add(getFieldEdit(),getFieldEdit().getName());
		getDataPanel().add(getFieldType(),getFieldType().getName());
		getDataPanel().add(getAddButton(),getAddButton().getName());
		getDataPanel().add(getDeleteButton(),getDeleteButton().getName());
		getDataPanel().add(getClearButton(),getClearButton().getName());
		// The scroll pane's bounds come from getListScrollPane; it wraps the same JList returned
		// by getFieldList.
		ivjDataPanel.add(getListScrollPane(),null);
	}
	return ivjDataPanel;
}
/**
 * Return the DeleteButton property value.
 * @return javax.swing.JButton
 */
private JButton getDeleteButton() {
	if(ivjDeleteButton==null) {
		try {
			ivjDeleteButton=new JButton();
			ivjDeleteButton.setName("DeleteButton");
			ivjDeleteButton.setText("Remove");
			ivjDeleteButton.setBounds(245,128,80,25);
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjDeleteButton;
}
/**
 * Return the FieldEdit property value.
 * @return javax.swing.JTextField
 */
private JTextField getFieldEdit() {
	if(ivjFieldEdit==null) {
		try {
			ivjFieldEdit=new JTextField();
			ivjFieldEdit.setName("FieldEdit");
			ivjFieldEdit.setBounds(54,16,130,20);
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjFieldEdit;
}
/**
 * Return the FieldList property value.
 * @return javax.swing.JList
 */
public JList getFieldList() {
	// Public so callers can read selections; unlike the other getters it has no try/catch.
	if(ivjFieldList==null) {
		ivjFieldList=new JList();
		ivjFieldList.setName("FieldList");
	}
	return ivjFieldList;
}
/**
 * Return the FieldType property value.
 * @return javax.swing.JComboBox
 */
private JComboBox getFieldType() {
	if(ivjFieldType==null) {
		try {
			ivjFieldType=new JComboBox();
			ivjFieldType.setName("FieldType");
			ivjFieldType.setBounds(192,16,135,23);
			// The selected item text becomes the right-hand side of each "name=type" entry; index
			// 0, "String", is the default.
			ivjFieldType.addItem("String");
			ivjFieldType.addItem("Integer");
			ivjFieldType.addItem("Double");
			ivjFieldType.addItem("Decimal");
			ivjFieldType.addItem("Date");
			ivjFieldType.addItem("Time");
			ivjFieldType.addItem("Datetime");
			ivjFieldType.addItem("Text");
		    ivjFieldType.setSelectedIndex(0);
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjFieldType;
}

/**
 * Walks up the parent chain from the given component until it finds a Frame. If none is found (the
 * walk reaches null), it returns a new, unshown Frame.
 */
protected Frame getFrame(Object object) {
	setObject(object);
	// Looking for suitable Frame
	while(getObject()!=null && !(getObject() instanceof Frame)) {
		setObject(((Component)getObject()).getParent());
	}
	if(getObject()!=null) return (Frame)getObject();
	return new Frame();
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane() {
	if(ivjJDialogContentPane==null) {
		try {
			ivjJDialogContentPane=new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new BorderLayout());
			getJDialogContentPane().add(getDataPanel(),"Center");
			getJDialogContentPane().add(getButtonPanel(),"South");
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjJDialogContentPane;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if(ivjJLabel1==null) {
		try {
			ivjJLabel1=new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("Name");
			ivjJLabel1.setBounds(10,18,40,14);
		}catch(Throwable ivjExc) {handleException(ivjExc);}
		}
	return ivjJLabel1;
}

private Object getObject() {
	return frame;
}
/**
 * Return the OKButton property value.
 * @return javax.swing.JButton
 */
private JButton getOKButton() {
	if(ivjOKButton==null) {
		try {
			ivjOKButton=new JButton();
			ivjOKButton.setName("OKButton");
			ivjOKButton.setText("  OK  ");
		}catch(Throwable ivjExc) {handleException(ivjExc);}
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
 * Returns the stored owner window, or a new window when there is none.
 */
protected Window getOwnerWindow() {
	// When no owner was recorded, a throwaway Window lets setEnabled calls in show and doDisposed
	// still succeed.
	if(getObject()!=null)
		return (Window)getObject();
	return new Window(new Frame());
}
/**
 * Stores the owner and returns it as a window.
 */
protected Window getWindows(Dialog frame) {
	// Records the owner as a side effect; the cast succeeds because a Dialog is a Window.
	setObject(frame);
	if(getObject()!=null)
		return (Window)getObject();
	return new Window(new Frame());
}
/**
 * Stores the owner and returns it as a window.
 */
protected Window getWindows(Frame frame) {
	setObject(frame);
	if(getObject()!=null)
		return (Window)getObject();
	return new Window(new Frame());
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Registers the event handler with the dialog and its buttons.
 */
private void initConnections() throws Exception {
	addWindowListener(ivjEventHandler);
	getAddButton().addActionListener(ivjEventHandler);
	getDeleteButton().addActionListener(ivjEventHandler);
	getClearButton().addActionListener(ivjEventHandler);
	getOKButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Fixed 340x340 size; setPosition uses this size to compute placement.
	try {
		setName("JFieldDialog");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setSize(340,340);
		setTitle("Defined Fields");
		setContentPane(getJDialogContentPane());
		// Listeners are registered last, after the content pane has created every button.
		initConnections();
	}catch(Throwable ivjExc) {handleException(ivjExc);}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		JFieldDialog aJFieldDialog;
		// Stand-alone demo: an unshown JFrame serves as owner, and closing the dialog exits the
		// JVM.
		aJFieldDialog = new JFieldDialog(new JFrame());
		aJFieldDialog.setModal(true);
		aJFieldDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
			    System.exit(0);
			}
		});
		Insets insets=aJFieldDialog.getInsets();
		// Grows the window by its insets so the 340x340 area excludes the window borders.
		aJFieldDialog.setSize(aJFieldDialog.getWidth() + insets.left + insets.right, aJFieldDialog.getHeight() + insets.top + insets.bottom);
		aJFieldDialog.setVisible(true);
	}catch (Throwable exception) {
	    System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}

private void oKButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	setResult(MROK);
	doDisposed();
	return;
}

private void setObject(Object object) {
	frame=object;
}
public void setPosition(int pos) {
	Position=pos;
	// Placement is computed against the full screen size. For a 1920x1080 screen and a 340x340
	// dialog, CENTER gives (790, 370) and BOTTOM_RIGHT gives (1580, 740).
	Dimension dn=Toolkit.getDefaultToolkit().getScreenSize();
	// Values outside 0..9 match no case; they are still stored in Position, but the location is
	// left unchanged.
	switch(pos) {
		case DESIGN:
			break;
		case LEFT:
			setLocation(0,(dn.height-getSize().height)/2);
			break;
		case CENTER:
			setLocation((dn.width-getSize().width)/2,(dn.height-getSize().height)/2);
			break;
		case RIGHT:
			setLocation(dn.width-getSize().width,(dn.height-getSize().height)/2);
			break;
		case TOP_LEFT:
			setLocation(0,0);
			break;
		case TOP_CENTER:
			setLocation((dn.width-getSize().width)/2,0);
			break;
		case TOP_RIGHT:
			setLocation(dn.width-getSize().width,0);
			break;
		case BOTTOM_LEFT:
			setLocation(0,dn.height-getSize().height);
			break;
		case BOTTOM_CENTER:
			setLocation((dn.width-getSize().width)/2,dn.height-getSize().height);
			break;
		case BOTTOM_RIGHT:
			setLocation(dn.width-getSize().width,dn.height-getSize().height);
			break;
	}
	return;
}
private void setResult(int _result) {
	Result=_result;
}
/**
 * Positions the dialog and disables the owner window while it is shown.
 */
public void show() {
	// Recomputed on every show, so the dialog's size at that moment decides its location.
	setPosition(getPosition());
	// The owner must be disabled before super.show, because for a modal dialog that call does not
	// return until the dialog is closed.
	getOwnerWindow().setEnabled(false);
	super.show();
	return;
}
/**
 * Keeps the dialog's current title.
 */
public int showDialog() {
	int result=showDialog(null,null);
	return result;
}
public int showDialog(String caption,String _prompt) {
	int result=showDialog(caption,_prompt,this.getTitle());
	return result;
}
/**
 * Blocks inside show until OK, Cancel or closing disposes the dialog, then reports the Result
 * those handlers set.
 */
public int showDialog(String caption,String _prompt,String _title) {
	setTitle(_title);
	setModal(true);
	show();
	return getResult();
}


/**
 * @return javax.swing.JScrollPane
 */
private JScrollPane getListScrollPane() {
	if (ListScrollPane == null) {
		ListScrollPane = new JScrollPane();
		// Fills the left part of DataPanel below the name row, leaving the right column free for
		// the buttons.
		ListScrollPane.setBounds(new Rectangle(10, 50, 226, 213));
		ListScrollPane.setViewportView(getFieldList());
	}
	return ListScrollPane;
}
}
