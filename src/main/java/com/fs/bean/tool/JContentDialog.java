/*
 * Shows an editable text area in a scroll pane, with OK and Cancel buttons, as a modal dialog and
 * reports which button closed it. The owner constructors store the owner in the shared frame
 * field, and initialize() builds the panels lazily through their getters. showDialog() makes the
 * dialog modal, and show() places it, disables the owner and blocks. OK or Cancel then store MROK
 * or MRCANCEL, and doDisposed() re-enables the owner and disposes the dialog. Callers read or fill
 * the text through getContentTextArea().
 */
package com.fs.bean.tool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class JContentDialog extends JDialog
{
	/**
	 * @see javax.swing.JDialog#JDialog()
	 */
	public JContentDialog() throws HeadlessException 
	{
		// With no owner the frame field stays null, so getWindow() returns a new Window each time
		// instead of an owner.
		super();
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Dialog owner)
	 */
	public JContentDialog(Dialog owner) throws HeadlessException 
	{
		super(owner);
		// Records the owner before initialize() so show() can disable it and doDisposed() can
		// enable it again.
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Frame owner)
	 */
	public JContentDialog(Frame owner) 
	{
		super(owner);
		getWindows(owner);
		initialize();
	}	

	/** Возвращаемые значения */
	/** Неизвестное значение */
	public static final int MRUNKNOWN = 0;
	/** Значение реакции OK */
	public static final int MROK = 3;
	/** Значение реакции Cancel */
	public static final int MRCANCEL = 4;
	/** Позиция диалогового окна */
	/** По умолчанию */
	public static final int DESIGN = 0;
	/** По левой стороне */
	public static final int LEFT = 1;
	/** По центру */
	public static final int CENTER = 2;
	/** По правой стороне */
	public static final int RIGHT = 3;
	/** Верх влево */
	public static final int TOP_LEFT = 4;
	/** Верх в центр */
	public static final int TOP_CENTER = 5;
	/** Верх вправо */
	public static final int TOP_RIGHT = 6;
	/** Низ влево */
	public static final int BOTTOM_LEFT = 7;
	/** Низ в центр */
	public static final int BOTTOM_CENTER = 8;
	/** Низ вправо */
	public static final int BOTTOM_RIGHT = 9;

	/** Хрянлище результата реакции */
	private int result = MRCANCEL;
	/** Позиция диалогового окна */
	private int position = CENTER;
	/** Владелец диалогового окна */ 
	private Object frame = null;

	/**
	 * ContentPanel holds ContentPanel1, which wraps the scrolling text area, in the center and
	 * ContentPanel2, which holds the buttons, at the south. Each is created once by its getter.
	 */
	private JPanel ContentPanel = null;
	private JPanel ContentPanel1 = null;
	private JPanel ContentPanel2 = null;
	private JButton CancelButton = null;
	private JScrollPane ContentScrollPane = null;
	private JTextArea ContentTextArea = null;
	private JButton OKButton = null;

	/**
	 * Точка входа для тестирования JContentDialog
	 * @param args String[]
	 */
	public static void main(String[] args) 
	{
		try 
		{
			// Test entry with a throwaway JFrame owner; closing the dialog ends the JVM.
			JContentDialog aJContentDialog = new JContentDialog(new JFrame());
				
			aJContentDialog.setModal(true);
			
			aJContentDialog.addWindowListener(
				new java.awt.event.WindowAdapter() 
				{    
					public void windowClosing(java.awt.event.WindowEvent e) 
					{
						System.exit(0);
					}
				}
			);
				
			java.awt.Insets insets = aJContentDialog.getInsets();
			aJContentDialog.setSize(aJContentDialog.getWidth() + insets.left + insets.right, aJContentDialog.getHeight() + insets.top + insets.bottom);
			aJContentDialog.setVisible(true);
		}
		catch (Throwable exception) 
		{
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

/**
 * cancelButton_actionPerformed method 
 */
private void cancelButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
{
	// Cancel stores MRCANCEL before disposing, so showDialog() returns MRCANCEL.
	setResult(MRCANCEL);
	doDisposed();
}

/**
 * doDisposed method
 */
private void doDisposed() 
{
	// Re-enables the owner that show() disabled, then disposes the dialog.
	getWindow().setEnabled(true);
	dispose();
}

/**
 * @return javax.swing.JButton
 */
private JButton getCancelButton() 
{
	if (CancelButton == null) 
	{
		CancelButton = new JButton();
		CancelButton.setName("CancelButton");
		CancelButton.setPreferredSize(new java.awt.Dimension(90, 25));
		CancelButton.setText("Cancel");
		
		CancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e) 
			{
				cancelButton_ActionPerformed(e);
			}	
		});
	}

	return CancelButton;
}

/**
 * @return javax.swing.JPanel
 */
private JPanel getContentPanel() 
{
	if (ContentPanel == null) 
	{
		ContentPanel = new JPanel();
		
		ContentPanel.setLayout(new BorderLayout());
		
		// The text area panel takes all space not used by the 50 px button strip at the bottom.
		ContentPanel.add(getContentPanel1(), BorderLayout.CENTER);	
		ContentPanel.add(getContentPanel2(), BorderLayout.SOUTH);	
	}
	
	return ContentPanel;
}

/**
 * @return javax.swing.JPanel
 */
private JPanel getContentPanel1() 
{
	if (ContentPanel1 == null) 
	{
		ContentPanel1 = new JPanel();
		ContentPanel1.setLayout(new BorderLayout());
		ContentPanel1.setName("ContentPanel1");
		// The lowered bevel frames the text area inside the content pane.
		ContentPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		ContentPanel1.setPreferredSize(new java.awt.Dimension(100, 100));
		ContentPanel1.add(getContentScrollPane(), BorderLayout.CENTER);
	}
	
	return ContentPanel1;
}

/**
 * @return javax.swing.JPanel
 */
private JPanel getContentPanel2() 
{
	if (ContentPanel2 == null) 
	{
		FlowLayout aFlowLayout = new FlowLayout();
		// Right alignment puts OK then Cancel at the right edge, 15 px apart with a 10 px vertical
		// gap.
		aFlowLayout.setAlignment(FlowLayout.RIGHT);
		aFlowLayout.setVgap(10);
		aFlowLayout.setHgap(15);
		
		ContentPanel2 = new JPanel();
		ContentPanel2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		ContentPanel2.setLayout(aFlowLayout);
		ContentPanel2.setName("ContentPanel2");
		ContentPanel2.setPreferredSize(new java.awt.Dimension(100, 50));
		ContentPanel2.add(getOKButton(), null);
		ContentPanel2.add(getCancelButton(), null);
	}
	
	return ContentPanel2;
}

/**
 * @return javax.swing.JScrollPane
 */
private JScrollPane getContentScrollPane() 
{
	if (ContentScrollPane == null) 
	{
		ContentScrollPane = new JScrollPane();
		ContentScrollPane.setName("ContentScrollPane");
		// The text area is the viewport view, so scrollbars appear once the text outgrows the
		// visible area.
		ContentScrollPane.setViewportView(getContentTextArea());
		ContentScrollPane.setPreferredSize(new java.awt.Dimension(100, 100));
	}
	
	return ContentScrollPane;
}

/**
 * @return java.lang.Object
 */
private Object getObject() 
{
	return frame;
}

/**
 * @return javax.swing.JButton
 */
private JButton getOKButton() 
{
	if (OKButton == null) 
	{
		OKButton = new JButton();
		OKButton.setText("OK");
		OKButton.setName("OKButton");
		OKButton.setPreferredSize(new java.awt.Dimension(90, 25));
		
		OKButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e) 
			{
				oKButton_ActionPerformed(e);
			}
		});
	}
	
	return OKButton;
}

/**
 * getResult method
 */
private int getResult() 
{
	return result;
}

/**
 * Initializes the dialog
 */
private void initialize() 
{
	// CENTER placement uses this 745x553 size. For example, on a 1920x1080 screen x = (1920-745)/2
	// = 587 and y = (1080-553)/2 = 263 by integer division.
	setSize(new java.awt.Dimension(745, 553));
	setTitle("Content Dialog");
	setContentPane(getContentPanel());
	setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
	
	addWindowListener(new WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			// Closing the window only re-enables the owner and disposes. The result keeps its
			// current value, which is MRCANCEL from construction unless OK already stored MROK on
			// this instance.
			doDisposed();
		}
	});
}

/**
 * oKButton_actionPerformed method 
 */
private void oKButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
{
	setResult(MROK);
	doDisposed();
}

/**
 * setObject method 
 */
private void setObject(Object object) 
{
	frame = object;
}

/**
 * setResult method 
 */
private void setResult(int result) 
{
	this.result = result;
}

	/**
	 * getFrame method
	 * @param object java.lang.Object
	 * @return java.awt.Frame
	 */
	protected Frame getFrame(Object object) 
	{
		setObject(object);
		// Walks up getParent() until it reaches a Frame or the chain ends. It overwrites the
		// shared frame field, so afterwards getWindow() uses the Frame that was found, or no owner
		// at all.
		while (getObject() != null && !(getObject() instanceof Frame)) 
		{
			setObject(((Component)getObject()).getParent());
		}

		if (getObject() != null) 
		{
			return (Frame)getObject();
		}

		// No Frame in the chain: a new, separate Frame is returned and the field stays null.
		return new Frame(); 
	}

	/**
	 * getWindow method
	 * @return java.awt.Window
	 */
	protected Window getWindow() 
	{
		// The cast relies on the stored object being the Dialog or Frame owner that a constructor
		// recorded.
		if (getObject() != null) 
		{
			return (Window)getObject();
		}

		// Without an owner each call creates a new Window, so the disable in show() and the enable
		// in doDisposed() act on different windows.
		return new Window(new Frame());
	}

	/**
	 * getWindows method
	 * @param dialog java.awt.Dialog
	 * @return java.awt.Window
	 */
	protected Window getWindows(Dialog dialog) 
	{
		// Stores the owner and returns it; a null owner yields a new Window while the field stays
		// null.
		setObject(dialog);
	
		if (getObject() != null) 
		{
			return (Window)getObject();
		}
	
		return new Window(new Frame());
	}
	
	/**
	 * getWindows method
	 * @param frame java.awt.Frame
	 * @return java.awt.Window
	 */
	protected Window getWindows(Frame frame) 
	{
		setObject(frame);
		
		if (getObject() != null) 
		{
			return (Window)getObject();
		}

		return new Window(new Frame());
	}
	
	/**
	 * Возвращает javax.swing.JTextArea
	 * @return javax.swing.JTextArea
	 */
	public javax.swing.JTextArea getContentTextArea() 
	{
		// initialize() already reaches this through getContentScrollPane(), so callers get the
		// instance that is on screen.
		if (ContentTextArea == null) 
		{
			ContentTextArea = new JTextArea();
		}
		
		return ContentTextArea;
	}

	/**
	 * Возвращает позицию окна
	 * @return int
	 */
	public int getPosition() 
	{
		return position;
	}
		
	/**
	 * Устанавливаем позицию диалогового окна
	 * @param pos int 
	 */
	public void setPosition(int pos) 
	{
		position = pos;
		// Positions against the full screen size; DESIGN and unknown codes keep the location but
		// are still stored.
		Dimension dn = Toolkit.getDefaultToolkit().getScreenSize();

		switch (pos) 
		{
		case LEFT:
			setLocation(0, (int)((dn.height - getSize().height) / 2));
			break;
		case CENTER:
			setLocation((int)((dn.width - getSize().width) / 2), (int)((dn.height - getSize().height) / 2));
			break;
		case RIGHT:
			setLocation(dn.width - getSize().width, (int)((dn.height - getSize().height) / 2));
			break;
		case TOP_LEFT:
			setLocation(0, 0);
			break;
		case TOP_CENTER:
			setLocation((int)((dn.width - getSize().width) / 2), 0);
			break;
		case TOP_RIGHT:
			setLocation(dn.width - getSize().width, 0);
			break;
		case BOTTOM_LEFT:
			setLocation(0, dn.height - getSize().height);
			break;
		case BOTTOM_CENTER:
			setLocation((int)((dn.width - getSize().width) / 2), dn.height - getSize().height);
			break;
		case BOTTOM_RIGHT:
			setLocation(dn.width - getSize().width, dn.height - getSize().height);
			break;
		default:
			break;
		}
	}

	/**
	 * show method
	 */
	public void show() 
	{
		// Re-applies the stored placement on every show, then disables the owner before the
		// blocking super.show().
		setPosition(getPosition());
		getWindow().setEnabled(false);
		super.show();
	}

	/**
	 * Показываем диалоговое окно
	 * @return int
	 */
	public int showDialog() 
	{ 
		return showDialog(null, null); 
	}

	/**
	 * Показываем диалоговое окно с текущим заголовком
	 * @param label String
	 * @param value String
	 * @return int
	 */
	public int showDialog(String label, String value) 
	{ 
		return showDialog(label, value, getTitle()); 
	}
	
	/**
	 * Показываем диалоговое окно с указанием заголовка
	 * @param label String
	 * @param value String
	 * @param title String
	 * @return int
	 */
	public int showDialog(String label, String value, String title) 
	{
		setTitle(title);
		
		// Forcing modal makes show() block until the dialog is disposed, so the result read next
		// is the one set by OK, Cancel or closing the window.
		setModal(true);
		show();
	
		return getResult();
	}
}
