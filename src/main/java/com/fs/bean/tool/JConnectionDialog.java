/*
 * Shows a dialog that collects four connection settings (user, password, URL and driver) and
 * reports whether the user confirmed with OK or cancelled. Each constructor that takes an owner
 * stores it in the shared frame field before initialize() builds the component tree lazily through
 * the getters. showDialog() makes the dialog modal, and show() places it, disables the owner and
 * blocks. OK, Cancel or the close box then store MROK or MRCANCEL, and doDisposed() re-enables the
 * owner and disposes the dialog. Callers may prefill the fields with readingConfiguration() and
 * check them with isValidInput().
 */
package com.fs.bean.tool;

import com.fs.bean.util.GlobalVariable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class JConnectionDialog extends JDialog 
{
	/**
	 * @see javax.swing.JDialog#JDialog()
	 */
	public JConnectionDialog() 
	{
		// With no owner the frame field stays null, so getWindow() gives show() and doDisposed() a
		// freshly created Window instead of an owner.
		super();
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Dialog owner)
	 */
	public JConnectionDialog(Dialog owner) 
	{
		super(owner);
		// Records the owner before initialize() so show() can disable it and doDisposed() can
		// enable it again; the returned Window is not needed here.
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Dialog owner, boolean modal)
	 */
	public JConnectionDialog(Dialog owner, boolean modal) 
	{
		super(owner, modal);
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Dialog owner, String title)
	 */
	public JConnectionDialog(Dialog owner, String title) 
	{
		super(owner, title);
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Dialog owner, String title, boolean modal)
	 */
	public JConnectionDialog(Dialog owner, String title, boolean modal) 
	{
		super(owner, title, modal);
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Frame owner)
	 */
	public JConnectionDialog(Frame owner) 
	{
		super(owner);
		// Same owner recording as the Dialog constructors, through the Frame overload of
		// getWindows().
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Frame owner, boolean modal)
	 */
	public JConnectionDialog(Frame owner, boolean modal) 
	{
		super(owner, modal);
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Frame owner, String title)
	 */
	public JConnectionDialog(Frame owner, String title) 
	{
		super(owner, title);
		getWindows(owner);
		initialize();
	}

	/**
	 * @see javax.swing.JDialog#JDialog(Frame owner, String title, boolean modal)
	 */
	public JConnectionDialog(Frame owner, String title, boolean modal) 
	{
		super(owner, title, modal);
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
	/**
	 * Placement code applied on every show() through setPosition(); clear() also puts it back to
	 * CENTER.
	 */
	private int position = CENTER;
	/** Владелец диалогового окна */
	private Object frame = null;

	/**
	 * Created once by its getter; initialize() builds the whole tree by calling getContentPanel().
	 */
	private JPanel ContentPanel = null;
	private JPanel ButtonPanel = null;
	private JPanel DataPanel = null;

	/**
	 * Each component stays null until its getter first runs; after that the getter returns the
	 * same instance, because no code resets these fields.
	 */
	private JButton OKButton = null;
	private JButton CancelButton = null;
	private JLabel UserLabel = null;
	private JTextField UserTextField = null;
	private JLabel PasswordLabel = null;
	private JPasswordField PasswordTextField = null;
	private JLabel URLLabel = null;
	private JTextField URLTextField = null;
	private JLabel DriverLabel = null;
	private JTextField DriverTextField = null;
	/** Сообщение об ошибке */
	private String causeMessage = null;

	/**
	 * Точка входа для тестирования JConnectionDialog
	 * @param args String[]
	 */
	public static void main(String[] args) 
	{
		try 
		{
			// Test entry with a throwaway JFrame owner; the listener below ends the JVM when the
			// dialog closes.
			JConnectionDialog aJContentDialog = new JConnectionDialog(new JFrame());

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

			// Grows the 492x233 size set in initialize() by the window insets, so the decorations
			// do not eat into the content area.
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
 * Реакция на кнопку Cancel
 */
private void cancelButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
{
	// Cancel records MRCANCEL before disposing, so the blocked showDialog() call returns MRCANCEL.
	setResult(MRCANCEL);
	doDisposed();
}

/**
 * doDisposed method
 */
private void doDisposed() 
{
	// Re-enables the owner that show() disabled; dispose() alone would leave the owner unable to
	// take input.
	getWindow().setEnabled(true);
	dispose();
}

	/**
	 * Устанавливаем менеджер размещения для панели с кнопками
	 * @return JPanel
	 */
	private JPanel getButtonPanel() 
	{
		// The two buttons are centered in a FlowLayout with a 25 px gap between them and a 10 px
		// vertical gap; the panel asks for a height of 50 px.
		if (ButtonPanel == null) 
		{
			FlowLayout aFlowLayout = new FlowLayout();
			aFlowLayout.setHgap(25);
			aFlowLayout.setVgap(10);
			
			ButtonPanel = new JPanel();
			ButtonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			ButtonPanel.setLayout(aFlowLayout);
			ButtonPanel.setPreferredSize(new java.awt.Dimension(100, 50));
			ButtonPanel.setName("ButtonPanel");
			ButtonPanel.add(getOKButton(), null);
			ButtonPanel.add(getCancelButton(), null);
		}
	
		return ButtonPanel;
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
	 * This method initializes ContentPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel() 
	{
		if (ContentPanel == null) 
		{
			ContentPanel = new JPanel();
			ContentPanel.setLayout(new BorderLayout());
			// BorderLayout gives the button strip its preferred 50 px height at the bottom and the
			// remaining space to the data panel.
			ContentPanel.add(getButtonPanel(), BorderLayout.SOUTH);
			ContentPanel.add(getDataPanel(), BorderLayout.CENTER);
		}
	
		return ContentPanel;
	}

	/**
	 * This method initializes DataPanel
	 *
	 * @return JPanel
	 */
	private JPanel getDataPanel() 
	{
		if (DataPanel == null) 
		{
			DriverLabel = new JLabel();
			DriverLabel.setName("DriverLabel");
			DriverLabel.setPreferredSize(new Dimension(50, 25));
			DriverLabel.setLocation(new Point(15, 105));
			DriverLabel.setSize(new Dimension(50, 25));
			DriverLabel.setText("Driver");
			
			URLLabel = new JLabel();
			URLLabel.setName("URLLabel");
			URLLabel.setPreferredSize(new Dimension(50, 20));
			URLLabel.setLocation(new Point(15, 60));
			URLLabel.setSize(new Dimension(50, 25));
			URLLabel.setText("URL");
			
			PasswordLabel = new JLabel();
			PasswordLabel.setName("PasswordLabel");
			PasswordLabel.setPreferredSize(new Dimension(100, 25));
			PasswordLabel.setLocation(new Point(210, 15));
			PasswordLabel.setSize(new Dimension(75, 25));
			PasswordLabel.setText("Password");
			
			UserLabel = new JLabel();
			UserLabel.setName("UserLabel");
			UserLabel.setLocation(new Point(15, 15));
			UserLabel.setSize(new Dimension(50, 25));
			UserLabel.setText("User");
			
			DataPanel = new JPanel();
			// With a null layout each child is placed only by its own setLocation/setSize, so
			// preferred sizes do not affect placement. For example, the password field at x 300
			// with width 130 ends at 430, and the URL and driver fields at x 75 with width 400 end
			// at 475, inside the 492 px dialog width.
			DataPanel.setLayout(null);
			DataPanel.setPreferredSize(new Dimension(200, 300));
			DataPanel.setName("DataPanel");

			DataPanel.add(UserLabel, null);
			DataPanel.add(getUserTextField(), null);

			DataPanel.add(PasswordLabel, null);
			DataPanel.add(getPasswordTextField(), null);

			DataPanel.add(URLLabel, null);
			DataPanel.add(getURLTextField(), null);

			DataPanel.add(DriverLabel, null);
			DataPanel.add(getDriverTextField(), null);
		}
	
		return DataPanel;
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
		OKButton.setName("OKButton");
		OKButton.setPreferredSize(new java.awt.Dimension(90, 25));
		OKButton.setText("OK");
		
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
 * Возвращает результат реакции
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
	// setPosition() later centers the dialog using whatever size it has at show time, which starts
	// as this 492x233.
	setSize(new java.awt.Dimension(492, 233));
	setContentPane(getContentPanel());
	setName("ConnectionDialog");
	setTitle("Connection Setting");
	// Together with the listener below, closing through the window frame counts as Cancel and also
	// re-enables the owner.
	setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
	
	addWindowListener(new WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			setResult(MRCANCEL);
			doDisposed();
		}
	});
}

/**
 * Реакция на кнопку OK
 */
private void oKButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
{
	// OK records MROK before disposing, so showDialog() returns MROK.
	setResult(MROK);
	doDisposed();
}

/**
 * @param object java.lang.Object
 */
private void setObject(Object object) 
{
	frame = object;
}

/**
 * Устанавливает результат реакции
 */
private void setResult(int result) 
{
	this.result = result;
}

/**
 * @param object java.lang.Object
 * @return java.awt.Frame
 */
protected Frame getFrame(Object object) 
{
	// Walks up getParent() from the given object until it reaches a Frame or the chain ends. The
	// walk reuses the shared frame field, so afterwards getWindow() refers to the Frame that was
	// found, or to nothing when none was found.
	setObject(object);
	while (getObject() != null && !(getObject() instanceof Frame)) 
	{
		setObject(((Component)getObject()).getParent());
	}
	
	if (getObject() != null) 
	{
		return (Frame)getObject();
	}
	
	// No Frame was found in the chain: a new, separate Frame is returned while the frame field
	// stays null.
	return new Frame(); 
}

/**
 * @return java.awt.Window
 */
protected Window getWindow() 
{
	// The cast relies on the stored object being a Window, as the Dialog or Frame owners recorded
	// by the constructors are.
	if (getObject() != null) 
	{
		return (Window)getObject();
	}
	
	// Without an owner each call creates a new Window, so show() disables one window and
	// doDisposed() enables a different one.
	return new Window(new Frame());
}

/**
 * @param dialog java.awt.Dialog
 * @return java.awt.Window
 */
protected Window getWindows(Dialog dialog) 
{
	// Stores the owner and returns it as a Window; a null owner gives a new Window over a new
	// Frame while the field stays null.
	setObject(dialog);

	if (getObject() != null) 
	{
		return (Window)getObject();
	}
	
	return new Window(new Frame());
}

/**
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

/*
 * Функции доступа
 */
/**
 * Устанавливает сообщение об ошибке
 * @param causeMessage String
 */
protected void setCauseMessage(String causeMessage) 
{
	this.causeMessage = causeMessage;
}

/**
 * Очищает поля
 */
public void clear() 
{
	// Resets the result to 0, which is MRUNKNOWN, and the placement to CENTER, and empties all
	// four fields, the password included.
	result = 0;
	position = CENTER;

	getUserTextField().setText("");
	getPasswordTextField().setText("");
	getURLTextField().setText("");
	getDriverTextField().setText("");
}

/**
 * Возвращает сообщение об ошибке
 * @return String
 */
public String getCauseMessage() 
{
	return causeMessage;
}

	/**
	 * This method initializes DriverTextField
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getDriverTextField() 
	{
		if (DriverTextField == null) 
		{
			DriverTextField = new JTextField();
			DriverTextField.setPreferredSize(new Dimension(400, 25));
			DriverTextField.setLocation(new Point(75, 105));
			DriverTextField.setSize(new Dimension(400, 25));
			DriverTextField.setName("DriverTextField");
		}
	
		return DriverTextField;
	}

/**
 * @return javax.swing.JPasswordField
 */
public JPasswordField getPasswordTextField() 
{
	if (PasswordTextField == null) 
	{
		PasswordTextField = new JPasswordField();
		PasswordTextField.setPreferredSize(new Dimension(150, 20));
		PasswordTextField.setSize(new Dimension(130, 25));
		PasswordTextField.setLocation(new Point(300, 15));
	}
	
	return PasswordTextField;
}

/**
 * Возвращает позицию диалогового окна
 * @return int
 */
public int getPosition() 
{
	return position;
}

	/**
	 * This method initializes URLTextField
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getURLTextField() 
	{
		if (URLTextField == null) 
		{
			URLTextField = new JTextField();
			URLTextField.setPreferredSize(new Dimension(400, 25));
			URLTextField.setLocation(new Point(75, 60));
			URLTextField.setSize(new Dimension(400, 25));
			URLTextField.setName("URLTextField");
		}
		
		return URLTextField;
	}

/**
 * This method initializes UserTextField
 *
 * @return javax.swing.JTextField
 */
public JTextField getUserTextField() 
{
	if (UserTextField == null) 
	{
		UserTextField = new JTextField();
		UserTextField.setPreferredSize(new Dimension(100, 25));
		UserTextField.setSize(new Dimension(115, 25));
		UserTextField.setLocation(new Point(75, 15));
	}
	
	return UserTextField;
}

/**
 * Проверяет правильность вводимых данных в поля
 * @return true - правильно введены данные
 */
public boolean isValidInput() 
{
	// Сбрасываем сообщение об ошибке
	setCauseMessage(null);
	
	// Checks run in the order user, URL, driver and stop at the first empty one. Text is trimmed,
	// so a user of three spaces counts as empty and sets "User is undefined". The password is not
	// checked.
	if (getUserTextField().getText().trim().length() <= 0) 
	{
		setCauseMessage("User is undefined");
		return false;
	}
	
	if (getURLTextField().getText().trim().length() <= 0) 
	{
		setCauseMessage("URL is undefined");
		return false;
	}
	
	if (getDriverTextField().getText().trim().length() <= 0) 
	{
		setCauseMessage("Driver is undefined");
		return false;
	}

	return true;	
}

	/**
	 * Считывает параметры соединения из глобальных переменных
	 */
	public void readingConfiguration() 
	{
		// Each value is cast to String; a null value leaves that field's current text as it was.
		String user = (String)GlobalVariable.getVariable("USER");
		String password = (String)GlobalVariable.getVariable("PASSWORD");
		String url = (String)GlobalVariable.getVariable("URL");
		String driver = (String)GlobalVariable.getVariable("DRIVER");
			
		if (user != null) 
		{
			getUserTextField().setText(user);
		}
			
		if (password != null) 
		{
			getPasswordTextField().setText(password);
		}

		if (url != null) 
		{
			getURLTextField().setText(url);
		}
			
		if (driver != null) 
		{
			getDriverTextField().setText(driver);
		}
	}

/**
 * Устанавливает позиция диалогового окна
 * @param pos int
 */
public void setPosition(int pos) 
{
	position = pos;
	// Uses the full screen size from the default Toolkit. For example, CENTER on a 1920x1080
	// screen with the 492x233 dialog gives x = (1920-492)/2 = 714 and y = (1080-233)/2 = 423 by
	// integer division. A dialog larger than the screen gets negative coordinates.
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
	// DESIGN and any unknown code keep the current location, but the code is still stored in
	// position.
	default:
		break;
	}
}

	/**
	 * Устанавливает позицию диалогового окна
	 * и блокирует окно-владельца на время показа
	 * 
	 */
	public void show() 
	{
		// Re-applies the stored placement on every show, then disables the owner before
		// super.show(), which blocks while the dialog is modal.
		setPosition(getPosition());
		getWindow().setEnabled(false);
		super.show();
	}

	/**
	 * Показывает диалоговое окно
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
		// Forcing modal makes show() block until doDisposed() runs, so the value returned is the
		// one stored by OK, Cancel or closing the window.
		setTitle(title);

		setModal(true);
		show();
	
		return getResult();
	}
}
