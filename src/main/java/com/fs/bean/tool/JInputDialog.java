/*
 * Shows a single-line text input dialog with a label, a text field and OK and Cancel buttons, and
 * reports which button closed it. Each constructor stores its owner in the frame field and then
 * calls initialize. initialize builds the panels lazily through their getters and wires one
 * IvjEventHandler to the window and both buttons. showDialog fills in the label, text and title,
 * forces modality and calls show, which places the dialog on screen by Position and disables the
 * owner. OK, Cancel or closing the window sets Result and re-enables the owner before disposing,
 * so the blocked show returns and showDialog reads Result.
 */
package com.fs.bean.tool;

import com.fs.interfaces.VersionInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JInputDialog extends JDialog implements VersionInterface {
    /**
     * Result codes returned by showDialog; only the OK button stores MROK, and clear stores
     * MRUNKNOWN.
     */
    public static final int MRUNKNOWN = 0;
    public static final int MROK = 3;
    public static final int MRCANCEL = 4;
    /**
     * Screen placements read by setPosition; DESIGN, or any value outside LEFT to BOTTOM_RIGHT,
     * matches no case there, so the dialog keeps whatever location it already has.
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
    private int Result = MRCANCEL;
    private int Position = CENTER;
    /**
     * Owner as passed to the constructor, read by getOwnerWindow to disable and re-enable it;
     * getFrame overwrites this field with the Frame it finds.
     */
    private Object frame = null;
    private JPanel ivjButtonPanel = null;
    private JButton ivjCancelButton = null;

    /**
     * One instance listens to the dialog window and to both buttons, and forwards each event to
     * the matching connEto method.
     */
    class IvjEventHandler implements java.awt.event.ActionListener,
        java.awt.event.WindowListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == JInputDialog.this.getOKButton())
                connEtoC1(e);

            if (e.getSource() == JInputDialog.this.getCancelButton())
                connEtoC2(e);
        }

        /**
         * Activation and opening both move keyboard focus to the text field, so typing goes there
         * without a click.
         */
        public void windowActivated(java.awt.event.WindowEvent e) {
            connEtoW1(e);
        }

        public void windowClosed(java.awt.event.WindowEvent e) {
        }

        /**
         * Closing through the window frame is treated as Cancel.
         */
        public void windowClosing(java.awt.event.WindowEvent e) {
            if (e.getSource() == JInputDialog.this)
                connEtoW2(e);
        }

        public void windowDeactivated(java.awt.event.WindowEvent e) {
        }

        public void windowDeiconified(java.awt.event.WindowEvent e) {
        }

        public void windowIconified(java.awt.event.WindowEvent e) {
        }

        public void windowOpened(java.awt.event.WindowEvent e) {
            connEtoW1(e);
        }
    }
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JPanel ivjJDialogContentPane = null;
    private JLabel ivjLabel1 = null;
    private JButton ivjOKButton = null;
    private JTextField ivjTextField1 = null;
    private JPanel ivjWorkPanel = null;
    private JPanel ivjMsgPanel = null;

    /**
     * Every constructor records the owner before initialize so that show and the close paths have
     * a window to disable and re-enable; the Window that getWindows returns is not used.
     */
    public JInputDialog(Dialog owner) {
        super(owner);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Dialog owner, String title) {
        super(owner, title);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Dialog owner, boolean modal) {
        super(owner, modal);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Frame owner) {
        super(owner);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Frame owner, String title) {
        super(owner, title);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        getWindows(owner);
        initialize();
    }

    public JInputDialog(Frame owner, boolean modal) {
        super(owner, modal);
        getWindows(owner);
        initialize();
    }

    /**
     * MRCANCEL is stored before disposing, so the show call blocked inside showDialog returns with
     * that code.
     */
    private void cancelButton_ActionPerformed(ActionEvent actionEvent) {
        setResult(MRCANCEL);
        doDisposed();
    }

    /**
     * remove all input.
     */
    public void clear() {
        // Result goes to MRUNKNOWN rather than MRCANCEL, and Position goes back to CENTER; the
        // label text is left as it is.
        Result = MRUNKNOWN;
        Position = CENTER;
        setText("");
    }

    /**
     * Any Throwable from the button handlers goes to handleException, whose body is empty, so such
     * failures produce no message.
     */
    private void connEtoC1(ActionEvent e) {
        try {
            oKButton_ActionPerformed(e);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(ActionEvent e) {
        try {
            cancelButton_ActionPerformed(e);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoW1(WindowEvent e) {
        getTextField1().requestFocus();
    }

    /**
     * The result is set before disposing so that showDialog, once its blocked show returns, reads
     * MRCANCEL.
     */
    private void connEtoW2(WindowEvent e) {
        try {
            setResult(MRCANCEL);
            doDisposed();
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    // re-enable the owner window and close the dialog
    private void doDisposed() {
        // Must run before the dialog goes away: show disabled the owner, and without this step the
        // owner would stay disabled and take no input after the dialog closes.
        getOwnerWindow().setEnabled(true);
        dispose();
    }

    public String fetchVersion() {
        return JInputDialog.class + "=$Revision: 1.1 $\n";
    }

    static void getBuilderData() {
    }

    /**
     * The field is assigned before the buttons are added, so the nested getButtonPanel calls
     * return this new panel instead of building another one.
     */
    private JPanel getButtonPanel() {
        if (ivjButtonPanel == null) {
            try {
                ivjButtonPanel = new JPanel();
                ivjButtonPanel.setName("ButtonPanel");
                ivjButtonPanel.setLayout(new java.awt.FlowLayout());
                getButtonPanel().add(getOKButton(), getOKButton().getName());
                getButtonPanel().add(getCancelButton(),
                    getCancelButton().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjButtonPanel;
    }

    public JButton getCancelButton() {
        if (ivjCancelButton == null) {
            try {
                ivjCancelButton = new JButton();
                ivjCancelButton.setName("CancelButton");
                ivjCancelButton.setText(" Cancel ");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjCancelButton;
    }

    /**
     * Walks up the parent chain from object until it meets a Frame, storing each step through
     * setObject. The owner field therefore ends as that Frame, or as null when the chain runs out;
     * in the null case a new Frame is returned.
     */
    protected Frame getFrame(Object object) {
        setObject(object);

        while ((getObject() != null) && !(getObject() instanceof Frame)) {
            setObject(((Component) getObject()).getParent());
        }

        if (getObject() != null) {
            return (Frame) getObject();
        } else {
            return new Frame();
        }
    }

    /**
     * Return the JDialogContentPane property value.
     * @return JPanel
     */
    private JPanel getJDialogContentPane() {
        // MsgPanel goes north, WorkPanel with the label and text field goes in the centre, and
        // ButtonPanel goes south.
        if (ivjJDialogContentPane == null) {
            try {
                ivjJDialogContentPane = new JPanel();
                ivjJDialogContentPane.setName("JDialogContentPane");
                ivjJDialogContentPane.setLayout(new BorderLayout());
                getJDialogContentPane().add(getMsgPanel(), "North");
                getJDialogContentPane().add(getWorkPanel(), "Center");
                getJDialogContentPane().add(getButtonPanel(), "South");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjJDialogContentPane;
    }

    public String getLabel() {
        return getLabel1().getText();
    }

    /**
     * Return the Label1 property value.
     * @return JLabel
     */
    private JLabel getLabel1() {
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new JLabel();
                ivjLabel1.setName("Label1");
                ivjLabel1.setText("Input ");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjLabel1;
    }

    /**
     * Return the MsgPanel property value.
     * @return JPanel
     */
    private JPanel getMsgPanel() {
        // No children are added here, so this north region stays empty and, under the content
        // pane's BorderLayout, takes no height.
        if (ivjMsgPanel == null) {
            try {
                ivjMsgPanel = new JPanel();
                ivjMsgPanel.setName("MsgPanel");
                ivjMsgPanel.setLayout(new BorderLayout());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjMsgPanel;
    }

    private Object getObject() {
        return frame;
    }

    public JButton getOKButton() {
        if (ivjOKButton == null) {
            try {
                ivjOKButton = new JButton();
                ivjOKButton.setName("OKButton");
                ivjOKButton.setText(" OK ");
            } catch (java.lang.Throwable ivjExc) {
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

    public String getText() {
        return getTextField1().getText();
    }

    /**
     * Return the TextField1 property value.
     * @return JTextField
     */
    private JTextField getTextField1() {
        if (ivjTextField1 == null) {
            try {
                ivjTextField1 = new JTextField();
                ivjTextField1.setName("TextField1");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjTextField1;
    }

    /**
     * With no stored owner this returns a new Window on a new Frame, so setEnabled in show and
     * doDisposed still has a target, although that target is no window the user sees.
     */
    protected Window getOwnerWindow() {
        if (getObject() != null) {
            return (Window) getObject();
        } else {
            return new Window(new Frame());
        }
    }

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
     * Return the WorkPanel property value.
     * @return JPanel
     */
    private JPanel getWorkPanel() {
        // The label sits in column 0 at its natural width. The field in column 1 has weightx 1.0
        // and horizontal fill, so it takes all extra width as the dialog widens. Both have 4-pixel
        // insets on every side.
        if (ivjWorkPanel == null) {
            try {
                ivjWorkPanel = new JPanel();
                ivjWorkPanel.setName("WorkPanel");
                ivjWorkPanel.setLayout(new GridBagLayout());

                java.awt.GridBagConstraints constraintsLabel1 = new java.awt.GridBagConstraints();
                constraintsLabel1.gridx = 0;
                constraintsLabel1.gridy = 0;
                constraintsLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
                getWorkPanel().add(getLabel1(), constraintsLabel1);

                java.awt.GridBagConstraints constraintsTextField1 = new java.awt.GridBagConstraints();
                constraintsTextField1.gridx = 1;
                constraintsTextField1.gridy = 0;
                constraintsTextField1.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextField1.weightx = 1.0;
                constraintsTextField1.insets = new java.awt.Insets(4, 4, 4, 4);
                getWorkPanel().add(getTextField1(), constraintsTextField1);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjWorkPanel;
    }

    /**
     * Called whenever the part throws an exception.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * Initializes connections
     */
    private void initConnections() throws java.lang.Exception {
        addWindowListener(ivjEventHandler);
        getOKButton().addActionListener(ivjEventHandler);
        getCancelButton().addActionListener(ivjEventHandler);
    }

    /**
     * Initialize the class.
     */
    private void initialize() {
        try {
            setName("JInputDialog");
            // This 300x125 size is what setPosition places on screen when show runs, unless the
            // size is changed first.
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            setSize(300, 125);
            setTitle("Input Dialog");
            setContentPane(getJDialogContentPane());
            // Connections come last so the buttons they attach to already exist; any exception in
            // this block is passed to handleException and dropped.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        try {
            JInputDialog aJInputDialog = new JInputDialog(new JFrame());
            aJInputDialog.setModal(true);
            // Closing the dialog by its window frame ends the process through this listener; OK or
            // Cancel return from show instead.
            aJInputDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(
                        java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });

            // Show the dialog

            aJInputDialog.show();

            // After the first showing returns, the dialog is enlarged by its frame insets and
            // shown again through showDialog, whose result code is printed.
            Insets insets = aJInputDialog.getInsets();
            aJInputDialog.setSize(aJInputDialog.getWidth() + insets.left
                + insets.right,
                aJInputDialog.getHeight() + insets.top + insets.bottom);

            int reply = aJInputDialog.showDialog();
            System.out.println("reply = " + reply);
        } catch (java.lang.Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JDialog");
            exception.printStackTrace(System.out);
        }
    }

    private void oKButton_ActionPerformed(ActionEvent actionEvent) {
        setResult(MROK);
        doDisposed();
    }

    /**
     * Removes the child components and nulls most cached parts, including the event handler and
     * the owner, so later getter calls build new panels and buttons. The label, text field, Result
     * and Position are kept.
     */
    void reset() {
        getButtonPanel().removeAll();
        getWorkPanel().removeAll();
        getJDialogContentPane().removeAll();
        ivjButtonPanel = null;
        ivjJDialogContentPane = null;
        ivjEventHandler = null;
        ivjWorkPanel = null;
        ivjMsgPanel = null;
        ivjCancelButton = null;
        ivjOKButton = null;
        frame = null;
    }

    public void setLabel(String label) {
        getLabel1().setText(label);
    }

    private void setObject(Object object) {
        frame = object;
    }

    /**
     * pos is stored even when it matches no case. Coordinates come from the whole screen size, not
     * the owner's bounds. Example with a 1920x1080 screen and the 300x125 default size: CENTER
     * gives ((1920-300)/2, (1080-125)/2) = (810, 477), and BOTTOM_RIGHT gives (1620, 955).
     */
    public void setPosition(int pos) {
        Position = pos;

        Dimension dn = Toolkit.getDefaultToolkit().getScreenSize();

        switch (pos) {
        case TOP_LEFT:
            setLocation(0, 0);

            break;

        case TOP_CENTER:
            setLocation((dn.width - this.getSize().width) / 2, 0);

            break;

        case TOP_RIGHT:
            setLocation(dn.width - this.getSize().width, 0);

            break;

        case LEFT:
            setLocation(0, (dn.height - this.getSize().height) / 2);

            break;

        case CENTER:
            setLocation((dn.width - this.getSize().width) / 2,
                (dn.height - this.getSize().height) / 2);

            break;

        case RIGHT:
            setLocation(dn.width - this.getSize().width,
                (dn.height - this.getSize().height) / 2);

            break;

        case BOTTOM_LEFT:
            setLocation(0, dn.height - this.getSize().height);

            break;

        case BOTTOM_CENTER:
            setLocation((dn.width - this.getSize().width) / 2,
                dn.height - this.getSize().height);

            break;

        case BOTTOM_RIGHT:
            setLocation(dn.width - this.getSize().width,
                dn.height - this.getSize().height);

            break;

        }
    }

    private void setResult(int result) {
        Result = result;
    }

    public void setText(String text) {
        getTextField1().setText(text);
    }

    public void show() {
        // Placement uses the current size, so any setSize must happen before show for the position
        // to match.
        setPosition(getPosition());
        // block input to the owner while the dialog is shown
        getOwnerWindow().setEnabled(false);
        super.show();
    }

    /**
     * Passing nulls keeps the current label and text, and the current title is reused.
     */
    public int showDialog() {
        return showDialog(null, null);
    }

    public int showDialog(String label, String value) {
        return showDialog(label, value, this.getTitle());
    }

    public int showDialog(String label, String value, String title) {
        // A null label or value leaves the current one; the title is always set. Modality is
        // forced so show blocks until a button or a window close disposes the dialog, and only
        // then is Result read.
        if (label != null)
            setLabel(label);
        if (value != null)
            setText(value);
        setTitle(title);
        setModal(true);
        show();

        return getResult();
    }
}
