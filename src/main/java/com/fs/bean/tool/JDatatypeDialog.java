/*
 * Modal Swing dialog that shows a field name, lets the user pick a datatype name from a fixed
 * combo box, and reports whether OK or Cancel was pressed. Components are built lazily by their
 * getters, assembled once by initialize() from every constructor, and wired to the shared
 * IvjEventHandler. showDialog fills the label and selection, places the dialog, disables the owner
 * window while the dialog is shown, and returns the result once it is disposed; getDatatype then
 * reads the choice. The frame field holds the owner object that show() and doDisposed() use
 * through getOwnerWindow.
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
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Basic dialog for entering datatype
 */
public class JDatatypeDialog extends JDialog implements VersionInterface {
    /**
     * Result codes: MROK comes from the OK button, MRCANCEL from Cancel and as the initial value,
     * and MRUNKNOWN from clear(). A dialog closed without either button keeps its previous value.
     */
    public final static int MRUNKNOWN=0;
    public final static int MROK=3;
    public final static int MRCANCEL=4;
    /**
     * Screen placements understood by setPosition; DESIGN matches no case there, so the current
     * location stays.
     */
    public final static int DESIGN=0;    
    public final static int LEFT=1;
    public final static int CENTER=2;    
    public final static int RIGHT=3;
    public final static int TOP_LEFT=4;
    public final static int TOP_CENTER=5;
    public final static int TOP_RIGHT=6;    
    public final static int BOTTOM_LEFT=7;
    public final static int BOTTOM_CENTER=8;
    public final static int BOTTOM_RIGHT=9;
    /**
     * Position starts at CENTER and is reapplied by every show().
     */
    private int Result=MRCANCEL;
    private int Position=CENTER;
    /**
     * Owner object used by getOwnerWindow. Only getFrame and the getWindows methods set it, and it
     * is null otherwise.
     */
    private Object frame=null;
    private JPanel ivjButtonPanel=null;
    private JButton ivjCancelButton=null;
    private JPanel ivjDataPanel=null;
    private JLabel ivjFieldLabel=null;
    private JComboBox ivjFieldType=null;
    private JPanel ivjJDialogContentPane=null;
    private JLabel ivjJLabel1=null;
    private JLabel ivjJLabel2=null;
    private JButton ivjOKButton=null;	
    IvjEventHandler ivjEventHandler=new IvjEventHandler();
/**
 * One listener serves both buttons and dispatches by event source. Each connEtoC method wraps its
 * handler so that any Throwable goes to handleException.
 */
class IvjEventHandler implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == JDatatypeDialog.this.getOKButton()) 
            connEtoC1(e);
        if (e.getSource() == JDatatypeDialog.this.getCancelButton()) 
            connEtoC2(e);
    }
}
/**
 * Every constructor passes its owner, title and modality to JDialog and then builds the content
 * through initialize().
 */
public JDatatypeDialog() {
    super();
    initialize();
}
public JDatatypeDialog(Dialog owner) {
    super(owner);
    initialize();
}
public JDatatypeDialog(Dialog owner,String title) {
    super(owner,title);
    initialize();
}
public JDatatypeDialog(Dialog owner,String title,boolean modal) {
    super(owner,title,modal);
    initialize();
}
public JDatatypeDialog(Dialog owner,boolean modal) {
    super(owner,modal);
    initialize();
}
public JDatatypeDialog(Frame owner) {
    super(owner);
    initialize();
}
public JDatatypeDialog(Frame owner,String title) {
    super(owner,title);
    initialize();
}
public JDatatypeDialog(Frame owner,String title,boolean modal) {
    super(owner,title,modal);
    initialize();
}
public JDatatypeDialog(Frame owner,boolean modal) {
    super(owner,modal);
    initialize();
}
/**
 * Cancel button pressed
 */
public void cancelButton_ActionPerformed(ActionEvent actionEvent) {
    // The result is set before disposing, so the showDialog call waiting in show() returns
    // MRCANCEL.
    setResult(MRCANCEL);	
    doDisposed();
    return;
}
/**
 * Clear data
 */
public void clear() {
    // Resets only the result to MRUNKNOWN and the position to CENTER; the label text and combo
    // selection are left as they are.
    setResult(MRUNKNOWN);
    Position=CENTER;
    return;
}
/**
 * connEtoC1:  (OKButton.action.actionPerformed --> JDatatypeDialog.oKButton_ActionPerformed)
 */
private void connEtoC1(ActionEvent arg1) {
    try {
        oKButton_ActionPerformed(arg1);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC2:  (CancelButton.action.actionPerformed --> JDatatypeDialog.cancelButton_ActionPerformed)
 */
private void connEtoC2(ActionEvent arg1) {
    try {
        cancelButton_ActionPerformed(arg1);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * After showDialog is disposed invoke this method
 */
public void doDisposed() {
    // Re-enables the window from getOwnerWindow, which show() disabled, and then disposes the
    // dialog, which lets a modal show() return.
    getOwnerWindow().setEnabled(true);
    dispose();
    return;
}
/**
 * Return the version information.
 * @return String
 */
public String fetchVersion() {
    // The version string is the class description followed by a revision marker.
    return ""+JDatatypeDialog.class+"=$Revision: 1.0 $\n";
}
static void getBuilderData() {
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getButtonPanel() {
    // The field is assigned before the buttons are added, so the nested getButtonPanel() calls
    // return this same panel instead of recursing. The data and content panels rely on the same
    // order.
    if (ivjButtonPanel==null) {
        try {
            ivjButtonPanel=new JPanel();
            ivjButtonPanel.setName("ButtonPanel");
            ivjButtonPanel.setLayout(new FlowLayout());			
            getButtonPanel().add(getOKButton(),getOKButton().getName());
            getButtonPanel().add(getCancelButton(),getCancelButton().getName());						
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjButtonPanel;
}
/**
 * Return the CancelButton property value.
 * @return javax.swing.JButton
 */
private JButton getCancelButton() {
    if (ivjCancelButton==null) {
        try {
            ivjCancelButton=new JButton();
            ivjCancelButton.setName("CancelButton");
            ivjCancelButton.setText("Cancel");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjCancelButton;
}
/**
 * Return the DataPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getDataPanel() {
    if (ivjDataPanel==null) {
        try {
            ivjDataPanel=new JPanel();
            ivjDataPanel.setName("DataPanel");
            // With a null layout, each child is placed by the setBounds call in its own getter:
            // labels at x=10 and value components at x=100.
            ivjDataPanel.setLayout(null);
            getDataPanel().add(getJLabel1(),getJLabel1().getName());
            getDataPanel().add(getFieldLabel(),getFieldLabel().getName());
            getDataPanel().add(getJLabel2(),getJLabel2().getName());
            getDataPanel().add(getFieldType(),getFieldType().getName());			
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjDataPanel;
}
/**
 * get datatype
 */
public String getDatatype() {
    // Returns the entry as shown in the list, for example Decimal, not the name passed to
    // setDatatype.
    return (String)getFieldType().getSelectedItem();
}
/**
 * Return the FieldLabel property value.
 * @return javax.swing.JLabel
 */
public JLabel getFieldLabel() {
    if (ivjFieldLabel==null) {
        try {
            ivjFieldLabel=new JLabel();
            ivjFieldLabel.setName("FieldLabel");
            ivjFieldLabel.setText("");
            // Stays blank until showDialog supplies a field name.
            ivjFieldLabel.setBounds(100,15,155,14);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjFieldLabel;
}
/**
 * Return the FieldType property value.
 * @return javax.swing.JComboBox
 */
public JComboBox getFieldType() {
    if (ivjFieldType==null) {
        try {
            ivjFieldType=new javax.swing.JComboBox();
            ivjFieldType.setName("FieldType");
            ivjFieldType.setBounds(100,50,155,23);
            // The list order fixes the indexes; index 0, String, is selected by default.
            ivjFieldType.addItem("String");
            ivjFieldType.addItem("Integer");
            ivjFieldType.addItem("Double");
            ivjFieldType.addItem("Decimal");
            ivjFieldType.addItem("Date");
            ivjFieldType.addItem("Time");
            ivjFieldType.addItem("Datetime");
            ivjFieldType.addItem("Text");            
            ivjFieldType.addItem("Float");            
            ivjFieldType.addItem("Bytes");
            ivjFieldType.addItem("Long");            
            ivjFieldType.addItem("Float");            
            ivjFieldType.addItem("Blob");            
            ivjFieldType.addItem("Clob");
            ivjFieldType.addItem("Boolean");
            ivjFieldType.addItem("Timestamp");			            
            ivjFieldType.setSelectedIndex(0);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjFieldType;
}
/**
 * Return the parent Frame property value.
 * @return java.awt.Frame
 */
protected Frame getFrame(Object object) {
    // Walks up the parent chain from the given component to the first Frame, storing each step in
    // the frame field, so the Frame found also becomes the owner window. If no ancestor is a
    // Frame, the stored object ends as null and a new unowned Frame is returned.
    setObject(object);
    while ((getObject()!=null) && (!(getObject() instanceof Frame))) {
        setObject(((Component)getObject()).getParent());
    }
    if (getObject()!=null)
        return (Frame)getObject();
    else
        return new Frame();
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane() {
    if (ivjJDialogContentPane==null) {
        try {
            ivjJDialogContentPane=new JPanel();
            ivjJDialogContentPane.setName("JDialogContentPane");
            ivjJDialogContentPane.setLayout(new BorderLayout());
            getJDialogContentPane().add(getDataPanel(),BorderLayout.CENTER);
            getJDialogContentPane().add(getButtonPanel(),BorderLayout.SOUTH);			
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJDialogContentPane;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
    if (ivjJLabel1==null) {
        try {
            ivjJLabel1=new JLabel();
            ivjJLabel1.setName("JLabel1");
            ivjJLabel1.setText("Field Name : ");
            ivjJLabel1.setBounds(10,15,83,14);
            ivjJLabel1.setHorizontalAlignment(JLabel.RIGHT);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
    if (ivjJLabel2==null) {
        try {
            ivjJLabel2=new JLabel();
            ivjJLabel2.setName("JLabel2");
            ivjJLabel2.setText("Field Type : ");
            ivjJLabel2.setBounds(10,55,83,14);
            ivjJLabel2.setHorizontalAlignment(JLabel.RIGHT);            
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJLabel2;
}
/**
 * Return the stored owner object.
 * @return java.lang.Object
 */
private Object getObject() {
    return frame;
}
/**
 * Return the OKButton property value.
 * @return javax.swing.JButton
 */
private JButton getOKButton() {
    if (ivjOKButton==null) {
        try {
            ivjOKButton=new JButton();
            ivjOKButton.setName("OKButton");
            ivjOKButton.setText("OK");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjOKButton;
}
/**
 * Return Position
 */
public int getPosition() {
    return Position;
}
/**
 * Return the Result property value.
 * @return int
 */
private int getResult() {
    return Result;
}
/**
 * get the window (parent) of this dialog
 */
protected Window getOwnerWindow() {
    // When no owner object is stored, each call returns a newly created Window around a new Frame.
    if (getObject()!=null)
        return (Window)getObject();
    else
        return new Window(new Frame());
}
/**
 * get the window (parent) of this dialog
 */
protected Window getWindows(Dialog dialog) {
    // Stores the given dialog as the owner and returns it; a null argument clears the owner and
    // yields a new Window.
    setObject(dialog);
    if (getObject()!=null)
        return (Window)getObject();
    else
        return new Window(new Frame());
}
/**
 * get the window (parent) of this dialog
 */
protected Window getWindows(Frame frame) {
    // Same as the Dialog version, but stores a Frame as the owner.
    setObject(frame);
    if (getObject()!=null)
        return (Window)getObject();
    else
        return new Window(new Frame());
}
/**
 * Ignores exceptions raised while building the dialog
 */
private void handleException(Throwable exception) {
}
/**
 * initConnections
 */
private void initConnections() throws Exception {
    // Both buttons share one handler, which tells them apart by event source.
    getOKButton().addActionListener(ivjEventHandler);
    getCancelButton().addActionListener(ivjEventHandler);
}
private void initialize() {
    try {
        // DISPOSE_ON_CLOSE disposes the dialog from its close box without running doDisposed, so
        // the result keeps its prior value.
        setName("JDatatypeDialog");setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setSize(270, 150);
        setTitle("Data Type Dialog");
        // Building the content pane triggers the lazy getters for every panel, label, combo box
        // and button.
        setContentPane(getJDialogContentPane());
        initConnections();
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Starts the dialog as a standalone application.
 * @param args command line arguments
 */
public static void main(String[] args) {
    try {
        JDatatypeDialog aJDatatypeDialog=new JDatatypeDialog();
        aJDatatypeDialog.setModal(true);
        // In this standalone run, closing the window exits the JVM.
        aJDatatypeDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            };
        });
        // The dialog is modal, so show() blocks here until it is closed.
        aJDatatypeDialog.show();
        Insets insets=aJDatatypeDialog.getInsets();
        // Enlarges the dialog by its border insets on each side. For example, insets of 30 at the
        // top and 8 elsewhere turn 270x150 into 286x188.
        aJDatatypeDialog.setSize(aJDatatypeDialog.getWidth()+insets.left+insets.right,aJDatatypeDialog.getHeight()+insets.top+insets.bottom);
        aJDatatypeDialog.setVisible(true);
    } catch (Throwable exception) {
        System.err.println("Exception occurred in main() of javax.swing.JDialog");
        exception.printStackTrace(System.out);
    }
}
/**
 * OK button pressed
 */
public void oKButton_ActionPerformed(ActionEvent actionEvent) {
    // Sets MROK before disposing so the waiting showDialog returns it.
    setResult(MROK);	
    doDisposed();
    return;
}
/**
 * Data to display
 */
public void setDatatype(String datatype) {
    if (datatype==null) return;
    // A null value leaves the current selection. bigdecimal, in any letter case, maps to the
    // Decimal entry, and other names are passed as given.
    getFieldType().setSelectedItem((datatype.equalsIgnoreCase("bigdecimal"))?"Decimal":datatype);
    return;
}
/**
 * setting object
 */
private void setObject(Object object) {
    frame=object;
}
/**
 * Sets the Position.
 * @param pos The Position parameter.
 */
public void setPosition(int pos) {
    // The location comes from the screen size and the dialog's current size, so setSize must
    // already have run. Example: on a 1920x1080 screen a 270x150 dialog at CENTER goes to
    // (825,465) and at BOTTOM_RIGHT to (1650,930). Unlisted values, including DESIGN, are stored
    // but leave the location unchanged.
    Position=pos;
    Dimension dn=Toolkit.getDefaultToolkit().getScreenSize();
    switch (pos) {
        case LEFT:
            setLocation(0,(dn.height-getSize().height)/2);break;
        case CENTER:
            setLocation((dn.width-getSize().width)/2,(dn.height-getSize().height)/2);break;
        case RIGHT:
            setLocation(dn.width-getSize().width,(dn.height-getSize().height)/2);break;
        case TOP_LEFT:
            setLocation(0,0);break;
        case TOP_CENTER:
            setLocation((dn.width-getSize().width)/2,0);break;
        case TOP_RIGHT:
            setLocation(dn.width-getSize().width,0);break;
        case BOTTOM_LEFT:
            setLocation(0,dn.height-getSize().height);break;
        case BOTTOM_CENTER:
            setLocation((dn.width-getSize().width)/2,dn.height-getSize().height);break;
        case BOTTOM_RIGHT:
            setLocation(dn.width-getSize().width,dn.height-getSize().height);break;
    }
    return;
}
/**
 * Sets the Result.
 */
private void setResult(int result) {
    Result=result;
}
/**
 * Override the show method in Window class
 *  @see Window#show
 */
public void show() {
    // The stored position is reapplied on every show, and then the owner window is disabled so it
    // ignores input until doDisposed re-enables it.
    setPosition(getPosition());
    // freeze the background
    getOwnerWindow().setEnabled(false);
    super.show();
    return;
}
/**
 * Show dialog
 */
public int showDialog() {
    // Passing nulls keeps the current label text and selection, and reuses the current title.
    return showDialog(null,null);
}
/**
 * Show dialog
 */
public int showDialog(String label,String value) {
    return showDialog(label,value,getTitle());
}
/**
 * Show dialog
 */
public int showDialog(String label,String value,String title) {
    // A null label keeps the previous text, while the title is always set. Modality is forced on,
    // so show() blocks and getResult() then reads the value set by the button that closed the
    // dialog.
    if (label!=null)
        getFieldLabel().setText(label);
    setDatatype(value);
    setTitle(title);
    setModal(true);
    show();
    return getResult();
}
}
