/*
 * Provides a Swing window for building bean classes and a screen description from an SQL query.
 * Execute opens a JDBC connection from the connection dialog's fields, runs the query text through
 * a BeanMapper, and lists the resulting columns in the left list (list1). The user moves columns
 * into the right list (list2) and edits a clicked column's properties in a two-column table backed
 * by the shared `data` array. Generate needs a mapper, created by execute or load, and writes two
 * bean/mapper class pairs before passing the XML from getXmlContents to a JGenerator. That same
 * XML is what Save writes and what load reads back to restore the fields, both lists and the combo
 * selections. Widgets are built lazily by their getters, and initialize assembles them into the
 * frame.
 */
package com.fs.bean.tool;

import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class JBuilder extends JFrame implements ConfirmInterface
{
	
	/**
	 * Drop listener for PathTextField: the path of the first dropped file replaces the field's
	 * text, and other dropped files are ignored.
	 */
	class DragDropHandler implements DropTargetListener {

		public void dragEnter(DropTargetDragEvent e) {
		}

		public void dragExit(DropTargetEvent e) {
		}

		public void dragOver(DropTargetDragEvent e) {
		}

		public void drop(DropTargetDropEvent e) {
			Transferable tr = e.getTransferable();
			DataFlavor[] flavors = tr.getTransferDataFlavors();
			// The drop is accepted before reading the transfer data, because a drop's data can be
			// read only after acceptDrop.
			e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			try {
				for (int i = 0; i < flavors.length; i++) {
					if (flavors[i].isFlavorJavaFileListType()) {
						List list = (List) tr.getTransferData(flavors[i]);
						if (list != null && list.size() > 0) {
							// The cast relies on this handler being attached only to a JTextField;
							// setupComponents attaches it to PathTextField alone.
							JTextField text = (JTextField) e
									.getDropTargetContext().getComponent();
							text.setText("" + list.get(0));
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Completion is reported as successful even when reading the transfer data threw and
			// only a stack trace was printed.
			e.dropComplete(true);
		}

		public void dropActionChanged(DropTargetDragEvent e) {
		}
	}

	/**
	 * Drop listener for the query text area: the first dropped file is opened as a saved screen
	 * description, going through loadFile's save prompt and reset.
	 */
	class FileDragDropHandler implements DropTargetListener {

		public void dragEnter(DropTargetDragEvent e) {
		}

		public void dragExit(DropTargetEvent e) {
		}

		public void dragOver(DropTargetDragEvent e) {
		}

		public void drop(DropTargetDropEvent e) {
			Transferable tr = e.getTransferable();
			DataFlavor[] flavors = tr.getTransferDataFlavors();
			e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			try {
				for (int i = 0; i < flavors.length; i++) {
					if (flavors[i].isFlavorJavaFileListType()) {
						List list = (List) tr.getTransferData(flavors[i]);
						if (list != null && list.size() > 0) {
							try {
								// A File's toString gives its path, which the String overload of
								// loadFile turns back into a File.
								loadFile(list.get(0).toString());
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			e.dropComplete(true);
		}

		public void dropActionChanged(DropTargetDragEvent e) {
		}
	}

	/**
	 * Attached to both field lists by initConnections, so a click on either list shows that list's
	 * selected column in the property table.
	 */
	class MouseEventHandler extends MouseAdapter {
		public void mouseClicked(MouseEvent event) {
			connEtoM1(event);
		}
	}

	/**
	 * Pairs the code written to the detail element's type attribute with the text shown in
	 * ScreenComboBox; toString returns the description because the combo box renders items through
	 * toString.
	 */
	class ScreenType {
		private String type;
		private String description;

		public ScreenType(String type, String description) {
			this.type = type;
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public String getType() {
			return type;
		}

		public String toString() {
			return description;
		}
	}

	/**
	 * Only windowOpened does anything: the first time this frame opens it loads the project path
	 * and the connection configuration through connEtoW1.
	 */
	class WindowEventHandler implements WindowListener {

		public void windowActivated(WindowEvent e) {
		}

		public void windowClosed(WindowEvent e) {
		}

		public void windowClosing(WindowEvent e) {
		}

		public void windowDeactivated(WindowEvent e) {
		}

		public void windowDeiconified(WindowEvent e) {
		}

		public void windowIconified(WindowEvent e) {
		}

		public void windowOpened(WindowEvent e) {
			// The source check limits the call to this frame's own window events.
			if (e.getSource() == JBuilder.this) {
				connEtoW1(e);
			}
		}
	}

	/**
	 * Implements both the Swing and the java.io filter types so one instance can serve
	 * JFileChooser and plain File listings. Directories pass so the chooser can navigate into
	 * them.
	 */
	class XMLFileFilter extends FileFilter implements java.io.FileFilter {

		public boolean accept(File f) {
			if (f.isDirectory()) {
				return true;
			}

			String s = f.getName();
			int i = s.lastIndexOf('.');

			// The dot must be neither the first nor the last character: "a.XML" gives i=1 and
			// extension "xml", so it is accepted, while ".xml" gives i=0 and "a." has nothing
			// after the dot, so both are rejected.
			if (i > 0 && i < s.length() - 1) {
				String ext = s.substring(i + 1).toLowerCase();
				if (ext.equalsIgnoreCase("xml")) {
					return true;
				}
			}
			return false;
		}

		public String getDescription() {
			return "*.xml files";
		}

	}

	/**
	 * These three instances are compared by reference in getXmlContents, so each combo item must
	 * be one of these objects. The empty type of NX_SCREEN makes getXmlContents leave the type
	 * attribute out, and load maps a missing type back to "" so it matches NX_SCREEN again.
	 */
	private ScreenType AX_SCREEN = new ScreenType("axgrid", "ActiveX Screen");
	private ScreenType DX_SCREEN = new ScreenType("dxgrid", "DhtmlX Screen");
	private ScreenType NX_SCREEN = new ScreenType("", "Normal Screen");

	/**
	 * Appended by generate to the project path when the path does not already contain it, so the
	 * generated bean sources go under this folder.
	 */
	private static String classPath = "/WEB-INF/classes/com/fs/bean/";

	/**
	 * Column headers of the property table; setupComponents finds the editable column by the name
	 * "Value".
	 */
	final String[] names = { "Property", "Value" };

	/**
	 * Rows of the property table, replaced as a whole by connEtoM1 with the clicked column's
	 * property rows. cellEditor reads data[row][2] and compares it with Boolean.class and
	 * DataAlign.class, so rows carry a third element beyond the two columns the model exposes.
	 */
	private Object[][] data = new Object[0][];

	/**
	 * Table model that reads straight from `data` through the frame's getRowCount and getValueAt.
	 * The table shows rows only after something calls updateUI, because swapping `data` fires no
	 * model event.
	 */
	TableModel dataModel = new AbstractTableModel() {
		public Class getColumnClass(int c) {
			// The column class is taken from the first row's value, with String used when that
			// value is null.
			Object object = getValueAt(0, c);
			if (object != null) {
				return object.getClass();
			} else {
				return String.class;
			}
		}

		public int getColumnCount() {
			return names.length;
		}

		public String getColumnName(int column) {
			return names[column];
		}

		public int getRowCount() {
			return JBuilder.this.getRowCount();
		}

		public Object getValueAt(int row, int col) {
			return JBuilder.this.getValueAt(row, col);
		}

		// Only the Value column can be edited; the Property column holds the names that setValueAt
		// looks up.
		public boolean isCellEditable(int row, int col) {
			if (col == 0) {
				return false;
			}
			return true;
		}

		// Writes the cell and then lets the frame's setValueAt push the value into curDBColumn.
		// Both write the same array slot, so when the frame restores the old value on a rejected
		// property, that restore also undoes this write.
		public void setValueAt(Object aValue, int row, int column) {
			JBuilder.this.data[row][column] = aValue;
			JBuilder.this.setValueAt(aValue, row, column);
		}
	};

	/**
	 * comboBox edits boolean properties and alignBox edits alignment. textField is the editor that
	 * actually supplies the committed value for every type.
	 */
	JComboBox comboBox = new JComboBox();
	JComboBox alignBox = new JComboBox();
	JTextField textField = new JTextField();

	DefaultCellEditor textEditor = new DefaultCellEditor(new JTextField());

	DefaultCellEditor booleanEditor = new DefaultCellEditor(comboBox);

	DefaultCellEditor alignEditor = new DefaultCellEditor(alignBox);

	/**
	 * The table uses this editor for the Value column. Because it is a DefaultCellEditor built on
	 * textField, the value it commits is textField's text, even when it shows comboBox or
	 * alignBox. itemHandler keeps that text equal to the combo choice.
	 */
	DefaultCellEditor cellEditor = new DefaultCellEditor(textField) {

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			// A row whose third element is Boolean.class is edited with comboBox. textField is
			// primed with the current value first, because choosing the already-selected index
			// fires no item event and textField would otherwise keep stale text.
			if (Boolean.class == data[row][column + 1]) {
				textField.setText(value.toString());
				if (value.toString().equalsIgnoreCase("true")) {
					comboBox.setSelectedIndex(0);
				} else {
					comboBox.setSelectedIndex(1);
				}
				return booleanEditor.getTableCellEditorComponent(table, value,
						isSelected, row, column);
			} else if (DataAlign.class == data[row][column + 1]) {
				// Alignment rows map parseAlign results 0, 1 and 2 to left, center and right, for
				// example "center" giving 1, alignBox index 1 and text "center". Any other result
				// leaves textField and alignBox as they were.
				int align = DataAlign.parseAlign(value.toString());
				if (align == 0) {
					textField.setText("left");
					alignBox.setSelectedIndex(0);
				} else if (align == 1) {
					textField.setText("center");
					alignBox.setSelectedIndex(1);
				} else if (align == 2) {
					textField.setText("right");
					alignBox.setSelectedIndex(2);
				}
				return alignEditor.getTableCellEditorComponent(table, value,
						isSelected, row, column);
			} else {
				// Every other property type is typed directly into textField.
				return super.getTableCellEditorComponent(table, value,
						isSelected, row, column);
			}
		}
	};

	/**
	 * Shared by both combo boxes. It copies the newly selected item's text into textField, which
	 * the Value column editor commits. Deselect events also arrive here, but they still copy the
	 * current selection.
	 */
	ItemListener itemHandler = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == comboBox) {
				String value = comboBox.getSelectedItem().toString();
				textField.setText(value);
			} else if (e.getSource() == alignBox) {
				String value = alignBox.getSelectedItem().toString();
				textField.setText(value);
			}
		}
	};

	/**
	 * The three constructors differ only in the JFrame constructor they call. The combo items and
	 * listeners must exist before initialize, which installs cellEditor on the Value column.
	 */
	public JBuilder() throws java.awt.HeadlessException {
		super();

		comboBox.addItem("true");
		comboBox.addItem("false");
		comboBox.addItemListener(itemHandler);
		comboBox.setSelectedIndex(0);
		
		alignBox.addItem("left");
		alignBox.addItem("center");
		alignBox.addItem("right");
		alignBox.addItemListener(itemHandler);
		alignBox.setSelectedIndex(0);
		
		initialize();
	}

	public JBuilder(String title) throws java.awt.HeadlessException {
		super(title);
		
		comboBox.addItem("true");
		comboBox.addItem("false");
		comboBox.addItemListener(itemHandler);
		comboBox.setSelectedIndex(0);
		
		alignBox.addItem("left");
		alignBox.addItem("center");
		alignBox.addItem("right");
		alignBox.addItemListener(itemHandler);
		alignBox.setSelectedIndex(0);
		
		initialize();
	}

	public JBuilder(String title, java.awt.GraphicsConfiguration gc) {
		super(title, gc);
		
		comboBox.addItem("true");
		comboBox.addItem("false");
		comboBox.addItemListener(itemHandler);
		comboBox.setSelectedIndex(0);
		
		alignBox.addItem("left");
		alignBox.addItem("center");
		alignBox.addItem("right");
		alignBox.addItemListener(itemHandler);
		alignBox.setSelectedIndex(0);
		
		initialize();
	}

	private JMenuBar jJMenuBar = null;

	private JPanel jPanel = null;

	private JMenu jMenu = null;

	private JPanel WorkPanel1 = null;

	private JPanel WorkPanel3 = null;

	private JPanel WorkPanel2 = null;

	private JMenuItem ExitMenuItem = null;

	private JPanel DetailPanel1 = null;

	private JPanel DetailPanel2 = null;

	private JMenuItem ConnectMenuItem = null;

	private JPanel HeaderPanel2 = null;

	private JPanel HeaderPanel1 = null;

	private JScrollPane TextScrollPane = null;

	private JTextArea QueryTextArea = null;

	private JButton ExecuteButton = null;

	private JButton ClearButton = null;

	private JPanel DetailHeaderPanel2 = null;

	private JPanel DetailHeaderPanel1 = null;

	private JPanel FooterPanel2 = null;

	private JPanel FooterPanel1 = null;

	private JMenuItem OpenMenuItem = null;

	private JMenuItem SaveMenuItem = null;

	private JMenuItem NewMenuItem = null;

	private JLabel jLabel1 = null;

	private JTextField BeanTextField = null;

	private JPanel FooterPanel3 = null;

	private JLabel jLabel2 = null;

	private JTextField PathTextField = null;

	private JButton GenerateButton = null;

	private JPanel DataPanel1 = null;

	private JPanel DataPanel2 = null;

	private JScrollPane ListScrollPane1 = null;

	private JScrollPane ListScrollPane2 = null;

	private JList jList1 = null;

	private JList jList2 = null;

	private JPanel DataPanel3 = null;

	private JPanel DataPanel4 = null;

	private JSplitPane DataSplitPane = null;

	private JPanel DataPanel5 = null;

	private JSplitPane WorkSplitPane = null;

	private JPanel ButtonPanel1 = null;

	private JPanel DataTablePanel1 = null;

	private JScrollPane TableScrollPane = null;

	private JTable PropertyTable = null;

	private JPanel QueryPanel1 = null;

	private JLabel QueryLabel = null;

	private JLabel ScreenLabel1 = null;

	private JComboBox ScreenComboBox = null;

	private JLabel ScreenLabel2 = null;

	private JTextField ChapterTextField = null;

	private JLabel NonSelectLabel = null;

	private JLabel SelectedLabel = null;

	private JLabel PropertyLabel = null;

	private JButton SelectButton = null;

	private JButton UnselectButton = null;

	private JButton SelectAllButton = null;

	private JButton UnselectAllButton = null;

	/**
	 * Created on first use. It supplies the driver, user, password and URL that getConnection
	 * reads, and it also loads the saved configuration when the window opens.
	 */
	private JConnectionDialog connectionDialog = null;

	private WindowEventHandler windowHandler = new WindowEventHandler();

	private DragDropHandler dropHandler = new DragDropHandler();

	private FileDragDropHandler fileDropHandler = new FileDragDropHandler();

	private MouseEventHandler mouseHandler = new MouseEventHandler();

	private XMLFileFilter xmlfilter = new XMLFileFilter();

	/**
	 * curdir is the starting folder for the open and save choosers and is updated whenever a file
	 * is opened or saved. curfile is the target of Save; null makes Save fall through to Save As.
	 */
	private File curdir, curfile;

	/**
	 * list1 holds the columns not yet selected and is the data of jList1. list2 holds the selected
	 * columns and is the data of jList2. Both are filled by execute or load and are cleared in
	 * place by resetComponents.
	 */
	private Vector list1 = null;

	private Vector list2 = null;

	/**
	 * Created by execute or load and then reused for later runs. generate does nothing while it is
	 * null, and validScreenInput refuses to generate without it.
	 */
	private BeanMapper mapper = null;

	/**
	 * Comes from the first command-line argument or from the PROJECT_PATH global. It fills the
	 * path field on New, and after Execute when that field is blank.
	 */
	private String defaultFolder = "";

	/**
	 * The column last clicked in either list; setValueAt forwards property edits to it.
	 */
	private DBColumn curDBColumn = null;

	private JLabel ScreenLabel3 = null;

	private JTextField TitleTextField = null;

	private JMenuItem ContentMenuItem = null;

	private JContentDialog contentDialog = null;

	private JMenuItem SaveAsMenuItem = null;

	private JCheckBoxMenuItem UpperBoxMenuItem = null;

	/**
	 * Set by the save handlers when writing fails. newMenuItem_ActionPerformed clears it before
	 * saving and checks it afterwards, so a failed save stops the reset.
	 */
	private boolean saveFailed = false;

	/**
	 * This method initializes ButtonPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getButtonPanel1() {
		// The 80-pixel preferred width is the width this panel gets in the WEST slot of
		// DataPanel5. That is too narrow for two 50-pixel buttons plus gaps, so FlowLayout puts
		// one button per row.
		if (ButtonPanel1 == null) {
			FlowLayout flowLayout2 = new FlowLayout();
			flowLayout2.setVgap(15);
			ButtonPanel1 = new JPanel();
			ButtonPanel1.setLayout(flowLayout2);
			ButtonPanel1.setName("ButtonPanel1");
			ButtonPanel1.setPreferredSize(new java.awt.Dimension(80, 40));
			ButtonPanel1.add(getSelectButton(), null);
			ButtonPanel1.add(getUnselectButton(), null);
			ButtonPanel1.add(getSelectAllButton(), null);
			ButtonPanel1.add(getUnselectAllButton(), null);
		}
		return ButtonPanel1;
	}

	/**
	 * This method initializes ChapterTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getChapterTextField() {
		if (ChapterTextField == null) {
			ChapterTextField = new JTextField();
			ChapterTextField.setPreferredSize(new java.awt.Dimension(100, 25));
			// Explicit bounds are needed because DetailHeaderPanel1 has a null layout; the
			// preferred size alone would leave the field with no position or size.
			ChapterTextField.setBounds(new java.awt.Rectangle(213, 30, 100, 25));
			ChapterTextField.setName("ChapterTextField");
		}
		return ChapterTextField;
	}

	/**
	 * This method initializes ClearButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getClearButton() {
		if (ClearButton == null) {
			ClearButton = new JButton();
			ClearButton.setName("ClearButton");
			ClearButton.setPreferredSize(new java.awt.Dimension(80, 26));
			ClearButton.setText("Clear");
			ClearButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					clearButton_ActionPerformed(e);
				}
			});
		}
		return ClearButton;
	}

	/**
	 * This method initializes connectionDialog
	 * 
	 * @return com.fs.bean.tool.JConnectionDialog
	 */
	private JConnectionDialog getConnectionDialog() {
		if (connectionDialog == null) {
			connectionDialog = new JConnectionDialog(this);
		}
		return connectionDialog;
	}

	/**
	 * This method initializes ConnectMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getConnectMenuItem() {
		if (ConnectMenuItem == null) {
			ConnectMenuItem = new JMenuItem();
			ConnectMenuItem.setName("ConnectMenuItem");
			ConnectMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_C);
			ConnectMenuItem.setText("Connection Setting");
			ConnectMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					connectMenuItem_ActionPerformed(e);
				}
			});
		}
		return ConnectMenuItem;
	}

	/**
	 * This method initializes contentDialog
	 * 
	 * @return com.fs.bean.tool.JContentDialog
	 */
	private JContentDialog getContentDialog() {
		if (contentDialog == null) {
			contentDialog = new JContentDialog(this);
		}
		return contentDialog;
	}

	/**
	 * This method initializes ContentMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getContentMenuItem() {
		if (ContentMenuItem == null) {
			ContentMenuItem = new JMenuItem();
			ContentMenuItem.setName("ContentMenuItem");
			ContentMenuItem.setText("View Contents");
			ContentMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_V);
			ContentMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					contentMenuItem_ActionPerformed(e);
				}
			});
		}
		return ContentMenuItem;
	}

	/**
	 * This method initializes UpperBoxMenuItem	
	 * 	
	 * @return javax.swing.JCheckBoxMenuItem	
	 */
	private JCheckBoxMenuItem getUpperBoxMenuItem() {
		// The check state is read only in generate, where it is inverted and passed to the
		// generator's setLowerFolder.
		if (UpperBoxMenuItem == null) {
			try {
				UpperBoxMenuItem = new JCheckBoxMenuItem();
				UpperBoxMenuItem.setName("UpperBoxMenuItem");
				UpperBoxMenuItem.setSelected(false);
				UpperBoxMenuItem.setText("Upper Folder");
			} catch (java.lang.Throwable e) {
			}
		}
		return UpperBoxMenuItem;
	}

	/**
	 * This method initializes DataPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDataPanel1() {
		if (DataPanel1 == null) {
			DataPanel1 = new JPanel();
			DataPanel1.setLayout(new BorderLayout());
			DataPanel1.setPreferredSize(new java.awt.Dimension(500, 100));
			DataPanel1.setName("DataPanel1");
			// list1's scroll pane sits on the left, the two list captions on top, and the move
			// buttons with list2 in the centre.
			DataPanel1.add(getListScrollPane1(), java.awt.BorderLayout.WEST);
			DataPanel1.add(getDataPanel3(), java.awt.BorderLayout.NORTH);
			DataPanel1.add(getDataPanel4(), java.awt.BorderLayout.CENTER);
		}
		return DataPanel1;
	}

	/**
	 * This method initializes DataPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDataPanel2() {
		if (DataPanel2 == null) {
			DataPanel2 = new JPanel();
			DataPanel2.setLayout(new BorderLayout());
			DataPanel2.setPreferredSize(new java.awt.Dimension(300, 100));
			DataPanel2.setName("DataPanel2");
			DataPanel2.add(getDataTablePanel1(), java.awt.BorderLayout.NORTH);
			DataPanel2.add(getTableScrollPane(), java.awt.BorderLayout.CENTER);
		}
		return DataPanel2;
	}

	/**
	 * This method initializes DataPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDataPanel3() {
		if (DataPanel3 == null) {
			SelectedLabel = new JLabel();
			SelectedLabel.setText("Fields Selected");
			SelectedLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			SelectedLabel.setBounds(new java.awt.Rectangle(282, 5, 120, 20));
			SelectedLabel.setName("SelectedLabel");
			NonSelectLabel = new JLabel();
			NonSelectLabel.setText("Nonselected Fields");
			NonSelectLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			NonSelectLabel.setBounds(new java.awt.Rectangle(5, 5, 120, 20));
			NonSelectLabel.setName("NonSelectLabel");
			DataPanel3 = new JPanel();
			// Null layout, so the two captions are placed by their bounds, at x=5 above list1 and
			// at x=282 above list2.
			DataPanel3.setLayout(null);
			DataPanel3.setPreferredSize(new java.awt.Dimension(100, 30));
			DataPanel3.setName("DataPanel3");
			DataPanel3.add(NonSelectLabel, null);
			DataPanel3.add(SelectedLabel, null);
		}
		return DataPanel3;
	}

	/**
	 * This method initializes DataPanel4
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDataPanel4() {
		if (DataPanel4 == null) {
			DataPanel4 = new JPanel();
			DataPanel4.setLayout(new BorderLayout());
			DataPanel4.setName("DataPanel4");
			DataPanel4.setPreferredSize(new java.awt.Dimension(300, 100));
			DataPanel4.add(getDataPanel5(), java.awt.BorderLayout.WEST);
		}
		return DataPanel4;
	}

	/**
	 * This method initializes DataPanel5
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDataPanel5() {
		if (DataPanel5 == null) {
			DataPanel5 = new JPanel();
			DataPanel5.setLayout(new BorderLayout());
			DataPanel5.setPreferredSize(new java.awt.Dimension(300, 100));
			DataPanel5.setName("DataPanel5");
			DataPanel5.add(getListScrollPane2(), java.awt.BorderLayout.CENTER);
			DataPanel5.add(getButtonPanel1(), java.awt.BorderLayout.WEST);
		}
		return DataPanel5;
	}

	/**
	 * This method initializes DataSplitPane
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getDataSplitPane() {
		if (DataSplitPane == null) {
			DataSplitPane = new JSplitPane();
			DataSplitPane.setLeftComponent(getDataPanel1());
			DataSplitPane.setRightComponent(getDataPanel2());
		}
		return DataSplitPane;
	}

	/**
	 * This method initializes DataTablePanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDataTablePanel1() {
		if (DataTablePanel1 == null) {
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.weightx = 1.0;
			gridBagConstraints11.insets = new java.awt.Insets(0, 5, 0, 0);
			gridBagConstraints11.gridy = 0;
			PropertyLabel = new JLabel();
			PropertyLabel.setText("Properties");
			PropertyLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			PropertyLabel.setName("PropertyLabel");
			DataTablePanel1 = new JPanel();
			DataTablePanel1.setLayout(new GridBagLayout());
			DataTablePanel1.setName("DataTablePanel1");
			DataTablePanel1.setPreferredSize(new java.awt.Dimension(100, 30));
			DataTablePanel1.add(PropertyLabel, gridBagConstraints11);
		}
		return DataTablePanel1;
	}

	/**
	 * This method initializes DetailHeaderPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDetailHeaderPanel1() {
		if (DetailHeaderPanel1 == null) {
			ScreenLabel3 = new JLabel();
			ScreenLabel3.setName("ScreenLabel3");
			ScreenLabel3.setSize(new java.awt.Dimension(100, 20));
			ScreenLabel3.setLocation(new java.awt.Point(340, 5));
			ScreenLabel3.setPreferredSize(new java.awt.Dimension(100, 20));
			ScreenLabel3.setText("Title");
			ScreenLabel2 = new JLabel();
			ScreenLabel2.setText("Chapter");
			ScreenLabel2.setPreferredSize(new java.awt.Dimension(100, 20));
			ScreenLabel2.setBounds(new java.awt.Rectangle(213, 5, 100, 20));
			ScreenLabel2.setName("ScreenLabel2");
			ScreenLabel1 = new JLabel();
			ScreenLabel1.setText("Screen Type");
			ScreenLabel1.setPreferredSize(new java.awt.Dimension(100, 20));
			ScreenLabel1.setBounds(new java.awt.Rectangle(5, 5, 100, 20));
			ScreenLabel1.setName("ScreenLabel1");
			DetailHeaderPanel1 = new JPanel();
			// Null layout: the labels and the screen-type, chapter and title fields are each
			// positioned by bounds or location, with labels at y=5 and fields at y=30.
			DetailHeaderPanel1.setLayout(null);
			DetailHeaderPanel1.setName("DetailHeaderPanel1");
			DetailHeaderPanel1.add(ScreenLabel1, null);
			DetailHeaderPanel1.add(getScreenComboBox(), null);
			DetailHeaderPanel1.add(ScreenLabel2, null);
			DetailHeaderPanel1.add(getChapterTextField(), null);
			DetailHeaderPanel1.add(ScreenLabel3, null);
			DetailHeaderPanel1.add(getTitleTextField(), null);
		}
		return DetailHeaderPanel1;
	}

	/**
	 * This method initializes DetailHeaderPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDetailHeaderPanel2() {
		if (DetailHeaderPanel2 == null) {
			DetailHeaderPanel2 = new JPanel();
			DetailHeaderPanel2.setLayout(null);
			DetailHeaderPanel2.setName("DetailHeaderPanel2");
			DetailHeaderPanel2.setPreferredSize(new java.awt.Dimension(50, 30));
		}
		return DetailHeaderPanel2;
	}

	/**
	 * This method initializes DetailPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDetailPanel1() {
		if (DetailPanel1 == null) {
			DetailPanel1 = new JPanel();
			DetailPanel1.setLayout(new BorderLayout());
			DetailPanel1.setName("DetailPanel1");
			DetailPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			DetailPanel1.setPreferredSize(new java.awt.Dimension(100, 65));
			DetailPanel1.add(getDetailHeaderPanel2(), java.awt.BorderLayout.EAST);
			DetailPanel1.add(getDetailHeaderPanel1(), java.awt.BorderLayout.CENTER);
		}
		return DetailPanel1;
	}

	/**
	 * This method initializes DetailPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDetailPanel2() {
		if (DetailPanel2 == null) {
			DetailPanel2 = new JPanel();
			DetailPanel2.setLayout(new BorderLayout());
			DetailPanel2.setName("DetailPanel2");
			DetailPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			DetailPanel2.setPreferredSize(new java.awt.Dimension(100, 200));
			DetailPanel2.add(getDataPanel1(), java.awt.BorderLayout.WEST);
			DetailPanel2.add(getDataPanel2(), java.awt.BorderLayout.EAST);
			// A Swing component has one parent, so putting DataPanel1 and DataPanel2 into the
			// split pane moves them out of the WEST and EAST slots they were just added to. The
			// split pane in CENTER is what shows them.
			DetailPanel2.add(getDataSplitPane(), java.awt.BorderLayout.CENTER);
		}
		return DetailPanel2;
	}

	/**
	 * This method initializes ExecuteButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getExecuteButton() {
		if (ExecuteButton == null) {
			ExecuteButton = new JButton();
			ExecuteButton.setName("ExecuteButton");
			ExecuteButton.setPreferredSize(new java.awt.Dimension(80, 26));
			ExecuteButton.setText("Execute");
			ExecuteButton.setMnemonic(java.awt.event.KeyEvent.VK_E);
			ExecuteButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					executeButton_ActionPerformed(e);
				}
			});
		}
		return ExecuteButton;
	}

	/**
	 * This method initializes ExitMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getExitMenuItem() {
		if (ExitMenuItem == null) {
			ExitMenuItem = new JMenuItem();
			ExitMenuItem.setText("Exit");
			ExitMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_X);
			ExitMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					exitMenuItem_ActionPerformed(e);
				}
			});
		}
		return ExitMenuItem;
	}

	/**
	 * This method initializes FooterPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getFooterPanel1() {
		if (FooterPanel1 == null) {
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints2.gridy = 0;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.insets = new java.awt.Insets(0, 10, 0, 0);
			gridBagConstraints2.gridx = 1;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			jLabel1 = new JLabel();
			jLabel1.setName("jLabel1");
			jLabel1.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel1.setText("Application ID");
			jLabel1.setPreferredSize(new java.awt.Dimension(100, 25));
			FooterPanel1 = new JPanel();
			FooterPanel1.setLayout(new GridBagLayout());
			FooterPanel1.setName("FooterPanel1");
			FooterPanel1.setPreferredSize(new java.awt.Dimension(300, 40));
			FooterPanel1.add(jLabel1, gridBagConstraints1);
			FooterPanel1.add(getBeanTextField(), gridBagConstraints2);
		}
		return FooterPanel1;
	}

	/**
	 * This method initializes FooterPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getFooterPanel2() {
		if (FooterPanel2 == null) {
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			flowLayout1.setHgap(15);
			flowLayout1.setVgap(5);
			FooterPanel2 = new JPanel();
			FooterPanel2.setLayout(flowLayout1);
			FooterPanel2.setName("FooterPanel2");
			FooterPanel2.setPreferredSize(new java.awt.Dimension(200, 30));
			FooterPanel2.add(getGenerateButton(), null);
		}
		return FooterPanel2;
	}

	/**
	 * This method initializes FooterPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getFooterPanel3() {
		if (FooterPanel3 == null) {
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.gridy = 0;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.insets = new java.awt.Insets(0, 10, 0, 0);
			gridBagConstraints4.gridx = 1;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.gridy = 0;
			jLabel2 = new JLabel();
			jLabel2.setText("Project Path");
			jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel2.setPreferredSize(new java.awt.Dimension(100, 25));
			jLabel2.setName("jLabel2");
			FooterPanel3 = new JPanel();
			FooterPanel3.setLayout(new GridBagLayout());
			FooterPanel3.setName("FooterPanel3");
			FooterPanel3.setPreferredSize(new java.awt.Dimension(500, 30));
			FooterPanel3.add(jLabel2, gridBagConstraints3);
			FooterPanel3.add(getPathTextField(), gridBagConstraints4);
		}
		return FooterPanel3;
	}

	/**
	 * This method initializes GenerateButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getGenerateButton() {
		if (GenerateButton == null) {
			GenerateButton = new JButton();
			GenerateButton.setText("Generate");
			GenerateButton.setPreferredSize(new java.awt.Dimension(100, 26));
			GenerateButton.setName("GenerateButton");
			GenerateButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					generateButton_ActionPerformed(e);
				}
			});
		}
		return GenerateButton;
	}

	/**
	 * This method initializes HeaderPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getHeaderPanel1() {
		if (HeaderPanel1 == null) {
			HeaderPanel1 = new JPanel();
			HeaderPanel1.setLayout(new BorderLayout());
			HeaderPanel1.setName("HeaderPanel1");
			HeaderPanel1.setPreferredSize(new java.awt.Dimension(100, 150));
			HeaderPanel1.add(getTextScrollPane(), java.awt.BorderLayout.CENTER);
			HeaderPanel1.add(getQueryPanel1(), java.awt.BorderLayout.NORTH);
		}
		return HeaderPanel1;
	}

	/**
	 * This method initializes HeaderPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getHeaderPanel2() {
		if (HeaderPanel2 == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setVgap(25);
			HeaderPanel2 = new JPanel();
			HeaderPanel2.setLayout(flowLayout);
			HeaderPanel2.setName("HeaderPanel2");
			HeaderPanel2.setPreferredSize(new java.awt.Dimension(120, 100));
			HeaderPanel2.add(getExecuteButton(), null);
			HeaderPanel2.add(getClearButton(), null);
		}
		return HeaderPanel2;
	}

	/**
	 * This method initializes jMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getJMenu());
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes jList1
	 * 
	 * @return javax.swing.JList
	 */
	private JList getJList1() {
		if (jList1 == null) {
			jList1 = new JList();
		}
		return jList1;
	}

	/**
	 * This method initializes jList2
	 * 
	 * @return javax.swing.JList
	 */
	private JList getJList2() {
		if (jList2 == null) {
			jList2 = new JList();
		}
		return jList2;
	}

	/**
	 * This method initializes jMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenu() {
		if (jMenu == null) {
			jMenu = new JMenu();
			jMenu.setText("Menu");
			jMenu.setName("MenuItem");
			jMenu.setMnemonic(java.awt.event.KeyEvent.VK_M);
			jMenu.setText("Menu");
			jMenu.add(getNewMenuItem());
			jMenu.add(new JSeparator());
			jMenu.add(getOpenMenuItem());
			jMenu.add(getSaveMenuItem());
			jMenu.add(getSaveAsMenuItem());
			jMenu.add(new JSeparator());
			jMenu.add(getConnectMenuItem());
			jMenu.add(getContentMenuItem());
			jMenu.add(getUpperBoxMenuItem());
			jMenu.add(new JSeparator());
			jMenu.add(getExitMenuItem());
		}
		return jMenu;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.setName("WorkPanel");
			jPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
			jPanel.add(getWorkPanel1(), java.awt.BorderLayout.NORTH);
			jPanel.add(getWorkPanel2(), java.awt.BorderLayout.SOUTH);
			// As with DetailPanel2, WorkSplitPane takes WorkPanel1 and WorkPanel2 out of the NORTH
			// and SOUTH slots. The vertical split pane alone shows the query area above the field
			// panels.
			jPanel.add(getWorkSplitPane(), java.awt.BorderLayout.CENTER);
		}
		return jPanel;
	}

	/**
	 * This method initializes ListScrollPane1
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getListScrollPane1() {
		if (ListScrollPane1 == null) {
			ListScrollPane1 = new JScrollPane();
			ListScrollPane1.setPreferredSize(new java.awt.Dimension(200, 100));
			ListScrollPane1.setViewportView(getJList1());
			ListScrollPane1.setName("ListScrollPane1");
		}
		return ListScrollPane1;
	}

	/**
	 * This method initializes ListScrollPane2
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getListScrollPane2() {
		if (ListScrollPane2 == null) {
			ListScrollPane2 = new JScrollPane();
			ListScrollPane2.setPreferredSize(new java.awt.Dimension(200, 100));
			ListScrollPane2.setViewportView(getJList2());
		}
		return ListScrollPane2;
	}

	/**
	 * This method initializes NewMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getNewMenuItem() {
		if (NewMenuItem == null) {
			NewMenuItem = new JMenuItem();
			NewMenuItem.setName("NewMenuItem");
			NewMenuItem.setText("New");
			NewMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_N);
			NewMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					newMenuItem_ActionPerformed(e);
				}
			});
		}
		return NewMenuItem;
	}

	/**
	 * This method initializes OpenMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getOpenMenuItem() {
		if (OpenMenuItem == null) {
			OpenMenuItem = new JMenuItem();
			OpenMenuItem.setText("Open");
			OpenMenuItem.setName("OpenMenuItem");
			OpenMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_O);
			OpenMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					openMenuItem_ActionPerformed(e);
				}
			});
		}
		return OpenMenuItem;
	}

	/**
	 * This method initializes PathTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getPathTextField() {
		if (PathTextField == null) {
			PathTextField = new JTextField();
			PathTextField.setPreferredSize(new java.awt.Dimension(500, 25));
		}
		return PathTextField;
	}

	/**
	 * This method initializes PropertyTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getPropertyTable() {
		if (PropertyTable == null) {
			// The table is created on the model above, so its rows always reflect the current
			// `data` array once it repaints.
			PropertyTable = new JTable(dataModel);
			PropertyTable.setName("PropertyTable");
			PropertyTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			// Keeps the columns created now, together with the editor setupComponents installs on
			// Value, from being rebuilt if the model ever reports a structure change.
			PropertyTable.setAutoCreateColumnsFromModel(false);
			PropertyTable.setRowHeight(23);
			// Passing null makes the table inherit its ancestors' focus traversal keys instead of
			// its own set.
			PropertyTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
			PropertyTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
			// PropertyTable is already assigned at this point, so the nested getTableScrollPane
			// call, which asks for the table again, gets this instance instead of building a
			// second table.
			getTableScrollPane().setColumnHeaderView(PropertyTable.getTableHeader());
		}
		return PropertyTable;
	}

	/**
	 * This method initializes QueryPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getQueryPanel1() {
		if (QueryPanel1 == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.weightx = 20.0D;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.gridy = 0;
			QueryLabel = new JLabel();
			QueryLabel.setText("Query Statement");
			QueryLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			QueryLabel.setHorizontalAlignment(SwingConstants.LEFT);
			QueryLabel.setName("QueryLabel");
			QueryPanel1 = new JPanel();
			QueryPanel1.setLayout(new GridBagLayout());
			QueryPanel1.setName("QueryPanel1");
			QueryPanel1.setPreferredSize(new java.awt.Dimension(100, 25));
			QueryPanel1.add(QueryLabel, gridBagConstraints);
		}
		return QueryPanel1;
	}

	/**
	 * This method initializes QueryTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getQueryTextArea() {
		if (QueryTextArea == null) {
			QueryTextArea = new JTextArea();
			// TAB moves the focus instead of inserting a tab character
			QueryTextArea.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent ke) {
					if (ke.getKeyCode() == KeyEvent.VK_TAB) {
						ke.consume();
						// Tab with any modifier, for example Shift+Tab, moves focus backward;
						// plain Tab moves forward. The key event is consumed either way, so no tab
						// character is inserted.
						if (ke.getModifiers() > 0) {
							QueryTextArea.transferFocusBackward();
						} else {
							QueryTextArea.transferFocus();
						}
					}
					
				}
			});
		}
		return QueryTextArea;
	}

	/**
	 * Backs the table model's row count, which is 0 until a column is clicked and again after
	 * resetComponents.
	 */
	private int getRowCount() {
		return data.length;
	}

	/**
	 * This method initializes SaveAsMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSaveAsMenuItem() {
		if (SaveAsMenuItem == null) {
			SaveAsMenuItem = new JMenuItem();
			SaveAsMenuItem.setName("SaveAsMenuItem");
			SaveAsMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_A);
			SaveAsMenuItem.setText("Save As");
			SaveAsMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					saveAsMenuItem_ActionPerformed(e);
				}
			});
		}
		return SaveAsMenuItem;
	}

	/**
	 * This method initializes SaveMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSaveMenuItem() {
		if (SaveMenuItem == null) {
			SaveMenuItem = new JMenuItem();
			SaveMenuItem.setText("Save");
			SaveMenuItem.setName("SaveMenuItem");
			SaveMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_S);
			SaveMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					saveMenuItem_ActionPerformed(e);
				}
			});
		}
		return SaveMenuItem;
	}

	/**
	 * This method initializes ScreenComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getScreenComboBox() {
		if (ScreenComboBox == null) {
			ScreenComboBox = new JComboBox();
			ScreenComboBox.setPreferredSize(new java.awt.Dimension(180, 25));
			ScreenComboBox.setBounds(new java.awt.Rectangle(5, 30, 180, 25));
			ScreenComboBox.setName("ScreenComboBox");
		}
		return ScreenComboBox;
	}

	/**
	 * This method initializes SelectAllButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSelectAllButton() {
		if (SelectAllButton == null) {
			SelectAllButton = new JButton();
			SelectAllButton.setName("SelectAllButton");
			SelectAllButton.setPreferredSize(new java.awt.Dimension(50, 25));
			SelectAllButton.setText(">>");
			SelectAllButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					selectAllButton_ActionPerformed(e);
				}
			});
		}
		return SelectAllButton;
	}

	/**
	 * This method initializes SelectButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSelectButton() {
		if (SelectButton == null) {
			SelectButton = new JButton();
			SelectButton.setText(" > ");
			SelectButton.setPreferredSize(new java.awt.Dimension(50, 25));
			SelectButton.setName("SelectButton");
			SelectButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					selectButton_ActionPerformed(e);
				}
			});
		}
		return SelectButton;
	}

	/**
	 * This method initializes TableScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getTableScrollPane() {
		if (TableScrollPane == null) {
			TableScrollPane = new JScrollPane();
			TableScrollPane.setPreferredSize(new java.awt.Dimension(100, 100));
			TableScrollPane.setViewportView(getPropertyTable());
			TableScrollPane.setName("TableScrollPane");
		}
		return TableScrollPane;
	}

	/**
	 * This method initializes TextScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getTextScrollPane() {
		if (TextScrollPane == null) {
			TextScrollPane = new JScrollPane();
			TextScrollPane.setName("QueryTextArea");
			// The 3-pixel width is only a minimum hint; HeaderPanel1's BorderLayout stretches the
			// pane across the CENTER slot.
			TextScrollPane.setPreferredSize(new java.awt.Dimension(3, 120));
			TextScrollPane.setViewportView(getQueryTextArea());
		}
		return TextScrollPane;
	}

	/**
	 * This method initializes TitleTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTitleTextField() {
		if (TitleTextField == null) {
			TitleTextField = new JTextField();
			TitleTextField.setName("TitleTextField");
			TitleTextField.setLocation(new java.awt.Point(340, 30));
			TitleTextField.setPreferredSize(new java.awt.Dimension(325, 25));
			TitleTextField.setSize(new java.awt.Dimension(325, 25));
		}
		return TitleTextField;
	}

	/**
	 * This method initializes UnselectAllButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getUnselectAllButton() {
		if (UnselectAllButton == null) {
			UnselectAllButton = new JButton();
			UnselectAllButton.setName("UnselectAllButton");
			UnselectAllButton.setPreferredSize(new java.awt.Dimension(50, 25));
			UnselectAllButton.setText("<<");
			UnselectAllButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					unselectAllButton_ActionPerformed(e);
				}
			});
		}
		return UnselectAllButton;
	}

	/**
	 * This method initializes UnselectButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getUnselectButton() {
		if (UnselectButton == null) {
			UnselectButton = new JButton();
			UnselectButton.setName("UnselectButton");
			UnselectButton.setPreferredSize(new java.awt.Dimension(50, 25));
			UnselectButton.setText(" < ");
			UnselectButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					unselectButton_ActionPerformed(e);
				}
			});
		}
		return UnselectButton;
	}

	private Object getValueAt(int row, int col) {
		return data[row][col];
	}

	/**
	 * This method initializes WorkPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getWorkPanel1() {
		if (WorkPanel1 == null) {
			WorkPanel1 = new JPanel();
			WorkPanel1.setLayout(new BorderLayout());
			WorkPanel1.setName("WorkPanel1");
			WorkPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			WorkPanel1.setPreferredSize(new java.awt.Dimension(130, 150));
			WorkPanel1.add(getHeaderPanel2(), java.awt.BorderLayout.EAST);
			WorkPanel1.add(getHeaderPanel1(), java.awt.BorderLayout.CENTER);
		}
		return WorkPanel1;
	}

	/**
	 * This method initializes WorkPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getWorkPanel2() {
		if (WorkPanel2 == null) {
			WorkPanel2 = new JPanel();
			WorkPanel2.setLayout(new BorderLayout());
			WorkPanel2.setName("WorkPanel2");
			WorkPanel2.setPreferredSize(new java.awt.Dimension(100, 450));
			WorkPanel2.add(getDetailPanel1(), java.awt.BorderLayout.NORTH);
			WorkPanel2.add(getDetailPanel2(), java.awt.BorderLayout.CENTER);
			WorkPanel2.add(getWorkPanel3(), java.awt.BorderLayout.SOUTH);
		}
		return WorkPanel2;
	}

	/**
	 * This method initializes WorkPanel3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getWorkPanel3() {
		if (WorkPanel3 == null) {
			WorkPanel3 = new JPanel();
			WorkPanel3.setLayout(new BorderLayout());
			WorkPanel3.setName("WorkPanel3");
			WorkPanel3.setPreferredSize(new java.awt.Dimension(100, 80));
			WorkPanel3.add(getFooterPanel2(), java.awt.BorderLayout.EAST);
			WorkPanel3.add(getFooterPanel1(), java.awt.BorderLayout.NORTH);
			WorkPanel3.add(getFooterPanel3(), java.awt.BorderLayout.CENTER);
		}
		return WorkPanel3;
	}

	/**
	 * This method initializes WorkSplitPane
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getWorkSplitPane() {
		if (WorkSplitPane == null) {
			WorkSplitPane = new JSplitPane();
			WorkSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
			WorkSplitPane.setLeftComponent(getWorkPanel1());
			WorkSplitPane.setRightComponent(getWorkPanel2());
		}
		return WorkSplitPane;
	}

	/**
	 * Registers windowHandler for the one-time startup load, and the mouse handler on both lists
	 * so a click shows that list's selected column.
	 */
	private void initConnections() {
		this.addWindowListener(windowHandler);
		getJList1().addMouseListener(mouseHandler);
		getJList2().addMouseListener(mouseHandler);
	}

	/**
	 * setupComponents runs last because it configures widgets, such as the drop targets and the
	 * Value column editor, that the content pane has already created. The frame's own close action
	 * is disabled so closing can be confirmed instead.
	 */
	private void initialize() {
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.setSize(new java.awt.Dimension(866, 713));
		this.setPreferredSize(new java.awt.Dimension(150, 725));
		this.setContentPane(getJPanel());
		this.setJMenuBar(getJJMenuBar());
		this.setTitle("JBuilder");
		this.initConnections();
		setupComponents();
	}

	/**
	 * Prints the version and then starts the window. A first argument that is not a directory is
	 * opened as an output file, and stdout and stderr are both redirected into it.
	 */
	public static void main(String[] args) {
		try {
			System.out.println(new Version().getVersion());
			String filename = null;
			// For example, "run.log" becomes the log target, while an existing folder "C:/proj"
			// leaves the console output alone.
			if (args.length > 0 && !new File(args[0]).isDirectory()) {
				filename = args[0];
				PrintStream ps = new PrintStream(new FileOutputStream(filename));
				System.setOut(ps);
				System.setErr(ps);
			}
			
			try {
				UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());
			} catch (Throwable exc) {
				System.err.println("Error loading L&F: " + exc);
			}
			final JBuilder aJBuilder;
			aJBuilder = new JBuilder();
			if (args.length > 0) {
				// The first argument is stored as the default project folder, which PROJECT_PATH
				// can still replace when the window opens.
				aJBuilder.defaultFolder = args[0];
			}
			
			// With DO_NOTHING_ON_CLOSE, the window stays open unless confirmClose gets Yes.
			aJBuilder.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			aJBuilder.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					aJBuilder.confirmClose();
				}
			});
			// Grows the frame by its border insets so that the size set in initialize applies to
			// the area inside the window decorations.
			java.awt.Insets insets = aJBuilder.getInsets();
			aJBuilder.setSize(aJBuilder.getWidth() + insets.left + insets.right,
					aJBuilder.getHeight() + insets.top + insets.bottom);
			aJBuilder.setVisible(true);

		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JFrame");
			exception.printStackTrace(System.out);
		}
	}

	private void clearButton_ActionPerformed(java.awt.event.ActionEvent e) {
		getQueryTextArea().setText("");
	}

	/**
	 * @return true if clicked Yes
	 */
	private boolean confirmClose() {
		// Yes disposes the frame and ends the VM; No or closing the dialog returns false and keeps
		// the window.
		int reply = JOptionPane.showConfirmDialog(this, "Do you want to exit?", "Exit", JOptionPane.YES_NO_OPTION);
		if (reply == JOptionPane.YES_OPTION) {
			dispose();
			System.exit(0);
			return true;
		}
		return false;
	}

	private void connectMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		getConnectionDialog().showDialog();
	}

	/**
	 * Shows the clicked list's selected column in the property table. An empty selection, for
	 * example a click below the last item, leaves the table unchanged.
	 */
	private void connEtoM1(java.awt.event.MouseEvent event) {
		JList list = (JList) event.getSource();
		DBColumn dbc = (DBColumn) list.getSelectedValue();
		if (dbc != null) {
			curDBColumn = dbc;
			if (curDBColumn != null) {
				// The table now edits the array returned by getProperty, and setValueAt also
				// forwards each change to the column itself.
				data = curDBColumn.getProperty();
				// Pre-sets both editor combos to the column's alignment index and filter flag
				// (index 0 is "true"), which through itemHandler also updates textField.
				alignBox.setSelectedIndex(curDBColumn.getAlignment());
				comboBox.setSelectedIndex(curDBColumn.isFilter() ? 0 : 1);
				getPropertyTable().setVisible(true);
				// updateUI makes the table re-read the model, since replacing `data` fires no
				// table event.
				getPropertyTable().updateUI();
				PropertyLabel.setText("Properties - " + curDBColumn.getColumnName());
			}
		}
	}

	/**
	 * Runs once when the frame opens. A PROJECT_PATH global replaces defaultFolder and fills the
	 * path field, and then the connection dialog reads its configuration. Any failure is ignored
	 * so the window still opens.
	 */
	private void connEtoW1(java.awt.event.WindowEvent event) {
		try {
			String path = (String) GlobalVariable.getVariable("PROJECT_PATH");
			if (path != null) {
				defaultFolder = path;
				getPathTextField().setText(path);
			}
			// read configuration file
			getConnectionDialog().readingConfiguration();
		} catch (Throwable t) {

		}
	}

	private void contentMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		// Shows the XML that Save would write for the current state, without writing anything. The
		// caret is moved to 0 so the dialog opens scrolled to the top.
		getContentDialog().getContentTextArea().setText(getXmlContents().toString());
		getContentDialog().getContentTextArea().setColumns(0);
		getContentDialog().getContentTextArea().setCaretPosition(0);
		getContentDialog().showDialog();
	}

	private void executeButton_ActionPerformed(java.awt.event.ActionEvent e) {
		// A blank or whitespace-only query is rejected before any connection is attempted.
		if (getQueryTextArea().getText().trim().length() <= 0) {
			showStatus("Query statement is undefined");
			return;
		}
		if (!getConnectionDialog().isValidInput()) {
			// When the connection input is not valid the dialog is shown. A result of 4 cancels
			// the run, and any other result runs the query even if the input is still invalid.
			int reply = getConnectionDialog().showDialog();
			if (reply == 4) {
				return;
			}
		}
		execute();
	}

	/**
	 * Opens a new connection, clears both lists and the property table, and runs the query text
	 * through the mapper. Every non-null column it reports goes into list1, and the selected list
	 * starts empty.
	 */
	public void execute() {
		try {
			Connection connection = getConnection();
			resetComponents();
			if (mapper == null) {
				mapper = new BeanMapper();
			}
			mapper.setInsertMethod(false);
			mapper.setConnection(connection);
			mapper.setPackageName("com.fs.bean");
			// The package name and connection are set on each run because generate later changes
			// the package and other settings on the same mapper instance.
			mapper.query(getQueryTextArea().getText());
			StringBuffer kbuf = new StringBuffer();
			Vector flist = mapper.getFields();
			if (list1 == null) {
				list1 = new Vector();
			}
			list1.removeAllElements();
			int isz = flist.size();
			for (int i = 0; i < isz; i++) {
				DBColumn dbc = (DBColumn) flist.elementAt(i);
				if (dbc != null) {
					list1.addElement(dbc);
					if (dbc.isKeyField()) {
						if (!kbuf.toString().equals("")) {
							kbuf.append(",");
						}
						kbuf.append(dbc.getColumnName());
					}
				}
			}
			getJList1().setListData(list1);
            getJList1().setAutoscrolls(true);
            // The default folder is only offered when the user has not typed a path.
            if (getPathTextField().getText().trim().equals("")) {
            	getPathTextField().setText(defaultFolder);
            }
            
		} catch (Throwable ex) {
			ex.printStackTrace();
			showStatus(ex.getMessage() == null ? (ex.getCause().getMessage() == null ? ex.getClass().getName() : ex
					.getCause().getMessage()) : ex.getMessage());
		}
	}

	private void exitMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		confirmClose();
	}

	private void generateButton_ActionPerformed(java.awt.event.ActionEvent e) {
		if (!validScreenInput()) {
			return;
		}
		generate();
	}

	/**
	 * Writes two class/mapper pairs and then the screen files. For the Application ID "ab12", pid
	 * is "AB12". The first pass maps the list2 columns into AB12AData.java with mapper class
	 * com.fs.bean.AB12ABean and table name "ab12". The second pass maps the query's filter columns
	 * into AB12Data.java, with collect bean com.fs.bean.AB12AData, mapper class
	 * com.fs.bean.AB12Bean and the query text as SQL.
	 */
	public void generate() {
		if (mapper != null) {
			try {
				Vector<String> outlist = new Vector<String>();
				Vector flist = mapper.getFields();
				if (flist != null) {
					String fname = null;
					if (list2 != null) {
						int isz = list2.size();
						for (int i = 0; i < isz; i++) {
							DBColumn dbc = (DBColumn) list2.elementAt(i);
							if (dbc != null) {
								fname = dbc.getColumnName();
								// Each selected column is added as a field and mapped to a
								// property of the same name, for example "NAME=NAME".
								mapper.addField(fname);
								mapper.mapping(fname + "=" + fname);
							}
						}
					}
					
					String dir = getPathTextField().getText();
					// The class folder is appended only when the path does not already contain it
					// past index 0. "C:/proj" becomes "C:/proj/WEB-INF/classes/com/fs/bean/",
					// while a path that already contains it is kept as typed.
					if (dir.indexOf(classPath) <= 0) {
						dir += classPath;
					}
					String pid = getBeanTextField().getText().toUpperCase();
					String packageName = "com.fs.bean";
					String screenBean = packageName + "." + pid + "ABean";
					String beanName = pid + "AData";
					String collectName = packageName + "." + beanName;

					System.out.println("beanname = " + beanName + ", collectName = " + collectName);
					
					mapper.setTableName(pid.toLowerCase());
					mapper.setDynamicComposeStatement(true);
					mapper.setCompile(false);

					mapper.setInsertMethod(false);
					// SQL and the mapper class are reset because the same mapper carries them over
					// from the previous pass or the previous run.
					mapper.setSQL(null);
					mapper.setMapClass(null);
					mapper.setClassName(beanName);
					mapper.setCollectBeanName(collectName);
					mapper.setOutfileName(beanName + ".java");
					mapper.setDirectory(dir);
					mapper.setPackageName(packageName);

					mapper.setNewStyle(false);
					mapper.setUsePrefix(true);
					mapper.createClass();
					mapper.save();
					outlist.add(mapper.getOutfileName());
					mapper.setOutMapfileName(null);
					mapper.setMapClass(screenBean);
					mapper.createMapClass();
					mapper.saveMapper();
					outlist.add(mapper.getOutMapfileName());
					
					// Data Object
					
					mapper.clearMapping();
					// beanName still holds the first pass's "…AData" name here, so the second pass
					// starts with that name as a field before the filter columns are added.
					mapper.addField(beanName);
					
					int isz = flist.size();
					for (int i = 0; i < isz; i++) {
						DBColumn dbc = (DBColumn) flist.elementAt(i);
						// This pass takes every column the query returned, not just list2, but
						// only those marked as filters.
						if (dbc != null && dbc.isFilter()) {
							fname = dbc.getColumnName();
							mapper.addField(fname);
							mapper.mapping(fname + "=" + fname);
						}
					}
					
					screenBean = packageName + "." + pid + "Bean";
					collectName = packageName + "." + pid + "AData";
					beanName = pid + "Data";

					System.out.println("beanname = " + beanName + ", collectName = " + collectName);

					mapper.setSQL(getQueryTextArea().getText());
					mapper.setMapClass(null);
					mapper.setClassName(beanName);
					mapper.setCollectBeanName(collectName);
					mapper.setOutfileName(beanName + ".java");

					mapper.createClass();
					mapper.save();
					outlist.add(mapper.getOutfileName());
					mapper.setOutMapfileName(null);
					
					mapper.setMapClass(screenBean);
					mapper.createMapClass();
					mapper.saveMapper();
					outlist.add(mapper.getOutMapfileName());

					StringBuilder xmlscreen = getXmlContents();
					JGenerator gener = new JGenerator();
					gener.setConfirmInterface(this);
					// An unchecked "Upper Folder" item means lower-folder output is switched on in
					// the generator.
					gener.setLowerFolder(!getUpperBoxMenuItem().isSelected());
					// The generator gets the path as typed, not the class folder `dir` computed
					// above.
					gener.setDirectory(getPathTextField().getText());
					gener.generate(xmlscreen.toString());
					outlist.addAll(gener.getOutFileList());
				}
				System.out.println(outlist);
				StringBuffer msgbuf = new StringBuffer("generate completed\n");
				for (String filename : outlist) {
					msgbuf.append(filename + "\n");
				}
				// Lists every written file name, one per line, after the "generate completed"
				// line.
				JOptionPane.showMessageDialog(this, msgbuf.toString(), "Message", JOptionPane.INFORMATION_MESSAGE);
			
			} catch (Throwable ex) {
				ex.printStackTrace();
				// Shows the exception's own message, or else its cause's message, or else the
				// exception class name.
				showStatus(ex.getMessage() == null ? (ex.getCause().getMessage() == null ? ex.getClass().getName() : ex
						.getCause().getMessage()) : ex.getMessage());
			}
		}
		
	}

	/**
	 * @return Returns the beanTextField.
	 */
	private JTextField getBeanTextField() {
		if (BeanTextField == null) {
			BeanTextField = new JTextField();
			BeanTextField.setName("BeanTextField");
			BeanTextField.setPreferredSize(new java.awt.Dimension(180, 25));
		}
		return BeanTextField;
	}

	private void newMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		// The save prompt appears only when either list holds columns. Answering No discards the
		// work.
		boolean hasData = (list1 != null && list1.size() > 0) || (list2 != null && list2.size() > 0); 
		if (hasData) {
			int reply = JOptionPane.showConfirmDialog(this, "Do you want to save change?", "Save Change",
					JOptionPane.YES_NO_OPTION);
			if (reply == JOptionPane.YES_OPTION) {
				saveFailed = false;
				// A failed save sets saveFailed and stops the reset here. Cancelling the Save As
				// chooser leaves saveFailed false, so the contents are still cleared.
				saveMenuItem_ActionPerformed(e);
				if (saveFailed) {
					return;
				}
			} 
		}
		newContents();
	}

	/**
	 * Restores the empty form: screen type index 0 (AX_SCREEN), chapter "100", the default path
	 * and empty lists. curfile is cleared so the next Save asks for a file.
	 */
	public void newContents() {
		getQueryTextArea().setText("");
		getScreenComboBox().setSelectedIndex(0);
		getChapterTextField().setText("100");
		getBeanTextField().setText("");
		getPathTextField().setText(defaultFolder);
		resetComponents();
		this.setTitle("JBuilder");
		curfile = null;
	}

	private void openMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		File file = null;
		JFileChooser dialog = new JFileChooser();
		dialog.setDialogTitle("Open");
		
		dialog.setFileFilter(xmlfilter);
		if (curdir != null) {
			dialog.setCurrentDirectory(curdir);
		}
		int reply = dialog.showOpenDialog(this);
		// Only an explicit cancel returns here; for other results the selected file is checked for
		// null and for being an existing regular file.
		if (reply == JFileChooser.CANCEL_OPTION) {
			return;
		}
		file = dialog.getSelectedFile();
		if (file != null && file.isFile()) {
			curdir = file.getParentFile();
			// The current work is offered for saving and the form is cleared before the new file
			// is read, so a failed read leaves an empty form.
			newMenuItem_ActionPerformed(null);
			try {
				open(file);
				// The title and curfile change only when opening succeeded; a read failure is just
				// printed.
				setTitle("JBuilder - " + file.getName());
				curfile = file;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	private void saveAsMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		File file = null;
		JFileChooser dialog = new JFileChooser();
		dialog.setDialogTitle("Save");

		dialog.setFileFilter(xmlfilter);
		if (curdir != null) {
			dialog.setCurrentDirectory(curdir);
		}
		int reply = dialog.showSaveDialog(this);
		if (reply == JFileChooser.CANCEL_OPTION) {
			return;
		}
		file = dialog.getSelectedFile();
		// The file is used exactly as chosen; no ".xml" extension is added and an existing file is
		// overwritten without asking.
		if (file != null) {
			curdir = file.getParentFile();
			try {
				saveAs(file);
				setTitle("JBuilder - " + file.getName());
				curfile = file;
			} catch (Exception ex) {
				ex.printStackTrace();
				saveFailed = true;
				showStatus(ex.getMessage() == null ? ex.getClass().getName() : ex.getMessage());
			}
		}
	}

	private void saveMenuItem_ActionPerformed(java.awt.event.ActionEvent e) {
		if (curfile != null) {
			try {
				// Save rewrites curfile without a chooser; when no file has been opened or saved
				// yet it falls through to Save As.
				saveAs(curfile);
			} catch (Exception ex) {
				ex.printStackTrace();
				saveFailed = true;
				showStatus(ex.getMessage() == null ? ex.getClass().getName() : ex.getMessage());
			}
		} else {
			saveAsMenuItem_ActionPerformed(null);
		}
	}

	/**
	 * Appends every remaining left-list column after those already selected, keeping their order,
	 * and then empties the left list.
	 */
	private void selectAllButton_ActionPerformed(java.awt.event.ActionEvent e) {
		if (list1 == null) {
			return;
		}
		if (list2 == null) {
			list2 = new Vector();
		}
		list2.addAll(list1);
		list1.removeAllElements();
		getJList1().setListData(list1);
		getJList2().setListData(list2);
	}

	private void selectButton_ActionPerformed(java.awt.event.ActionEvent e) {
		// The chosen items are appended to list2 in their list order, and list1 is then rebuilt
		// from the indexes that were not selected.
		Object[] items = getJList1().getSelectedValues();
		if (list2 == null) {
			list2 = new Vector();
		}
		for (int i = 0; i < items.length; i++) {
			list2.addElement(items[i]);
		}
		getJList2().setListData(list2);
		if (list1 == null) {
			return;
		}
		Vector alist = new Vector();
		int isz = list1.size();
		for (int i = 0; i < isz; i++) {
			// The selection is read from jList1 before setListData replaces its data, which clears
			// the selection, so indexes still match list1 at this point.
			if (!getJList1().isSelectedIndex(i)) {
				alist.addElement(list1.elementAt(i));
			}
		}
		list1 = alist;
		getJList1().setListData(list1);
	}

	private void setupComponents() {
		// Dropping a file on the query area loads it as a screen description, while dropping one
		// on the path field only copies its path.
		getQueryTextArea().setDropTarget(new DropTarget(getQueryTextArea(), fileDropHandler));
		getPathTextField().setDropTarget(new DropTarget(getPathTextField(), dropHandler));
		getChapterTextField().setText("100");
		// The order of these items matters: newContents selects index 0, and load matches the
		// stored type code against each item.
		getScreenComboBox().addItem(AX_SCREEN);
		getScreenComboBox().addItem(DX_SCREEN);
		getScreenComboBox().addItem(NX_SCREEN);
		// Installs cellEditor on the Value column; autoCreateColumnsFromModel is off, so the
		// column is not recreated and the editor stays in place.
		TableColumn valueColumn = getPropertyTable().getColumn("Value");
		valueColumn.setCellEditor(cellEditor);
		try {
			// A missing icon resource is ignored and the frame keeps the default icon.
			Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/ATLDLG.jpg"));
			this.setIconImage(image);
		} catch (Exception ex) {
		}
	}

	/**
	 * The property name comes from the cell to the left of the edited one. The new value goes into
	 * `data` first and is then forwarded to curDBColumn as a String, which is what both the text
	 * and combo editors commit.
	 */
	private void setValueAt(Object aValue, int row, int column) {
		String propname = (String) getPropertyTable().getModel().getValueAt(row, column - 1);
		Object keepValue = data[row][column];
		data[row][column] = aValue;
		if (curDBColumn != null) {
			try {
				curDBColumn.setProperty(propname, (String) aValue);
			} catch (Exception ex) {
				// When the column rejects the value, its message is shown and the previous cell
				// value is restored.
				JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				data[row][column] = keepValue;
				return;
			}
		}
	}

	/**
	 * Every status message, including validation hints, is shown in a modal dialog with the error
	 * icon.
	 */
	private void showStatus(String msg) {
		JOptionPane.showMessageDialog(this, msg, "Message", JOptionPane.ERROR_MESSAGE, null);
	}

	/**
	 * Mirror of selectAllButton_ActionPerformed: every selected column goes back to the end of the
	 * left list.
	 */
	private void unselectAllButton_ActionPerformed(java.awt.event.ActionEvent e) {
		if (list2 == null) {
			return;
		}
		if (list1 == null) {
			list1 = new Vector();
		}
		list1.addAll(list2);
		list2.removeAllElements();
		getJList1().setListData(list1);
		getJList2().setListData(list2);
	}

	private void unselectButton_ActionPerformed(java.awt.event.ActionEvent e) {
		// Mirror of selectButton_ActionPerformed: the chosen right-list columns are appended to
		// list1, and list2 keeps only the indexes not selected.
		Object[] items = getJList2().getSelectedValues();
		if (list1 == null) {
			list1 = new Vector();
		}
		for (int i = 0; i < items.length; i++) {
			list1.addElement(items[i]);
		}
		getJList1().setListData(list1);
		if (list2 == null) {
			return;
		}
		Vector alist = new Vector();
		int isz = list2.size();
		for (int i = 0; i < isz; i++) {
			if (!getJList2().isSelectedIndex(i)) {
				alist.addElement(list2.elementAt(i));
			}
		}
		list2 = alist;
		getJList2().setListData(list2);
	}
	
	/**
	 * Linear search of the mapper's fields for an exact, case-sensitive column-name match. It
	 * returns null for a null name, when no mapper exists, or when no field matches.
	 */
	DBColumn getDBColumn(String colname) {
		if (colname == null) {
			return null;
		}
		if (mapper == null) {
			return null;
		}
		Vector flist = mapper.getFields();
		int isz = flist.size();
		for (int i = 0; i < isz; i++) {
			DBColumn dbc = (DBColumn) flist.elementAt(i);
			if (dbc != null && dbc.getColumnName().equals(colname)) {
				return dbc;
			}
		}
		return null;
	}
	
	/**
	 * Builds the screen description: stylesheet and script lists, name, bean and title, then a
	 * master search form and a detail grid built from the lists, and finally the query text and
	 * project path. load reads this same layout back. The Application ID is lower-cased for the
	 * name and upper-cased for bean names, for example "Ab12" becoming "ab12" and "AB12Bean".
	 */
	StringBuilder getXmlContents() {
		String pid = getBeanTextField().getText();
		pid = pid.toLowerCase();

		// Row and column ids are multiples of this step: 100, 200, 300 and so on.
		final int offset = 100;
		int seqno = 0;
		int index = 0;
		
		final String COMMAND = "searchButton";
		final String beanExt = "Bean";
		
		StringBuilder buf = new StringBuilder();
		
		buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		buf.append("<program>\n");
		buf.append("\t<taglib>/WEB-INF/taglibs-formcontrol.tld</taglib>\n");
		buf.append("\t<linkstyle>");
		buf.append("../jquery/themes/base/jquery.ui.all.css,");
		buf.append("../jquery/themes/base/jquery-ui-1.8.2.custom.css,");
		buf.append("../css/tfsstyle.css");
		// The page's own stylesheet is listed only when an Application ID has been entered.
		if (pid.length() > 0) {
			buf.append("," + pid + ".css");
		}
		buf.append("</linkstyle>\n");
		
		buf.append("\t<script>Calendar,DebugDIV");
		ScreenType screenType = (ScreenType) getScreenComboBox().getSelectedItem();
		// Extra grid scripts are listed only for the DX_SCREEN type, and the match is by reference
		// to that combo item.
		if (DX_SCREEN == screenType) {
			buf.append(",../xgrid/dhtmlxGrid/codebase/dhtmlxcommon.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/dhtmlxgrid.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/dhtmlxgridcell.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/ext/dhtmlxgrid_pgn.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_calendar.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_cntr.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/ext/dhtmlxgrid_form.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_edit.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_date.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_time.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_lookup.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_float.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_acheck.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_alink.js");
			buf.append(",../xgrid/dhtmlxGrid/codebase/ext/dhtmlxgrid_markers.js");
		}
		buf.append("</script>\n");
		
		buf.append("\t<jscript></jscript>\n");
		
		buf.append("\t<name>" + pid + "</name>\n");
		buf.append("\t<bean>" + pid.toUpperCase() + beanExt + "</bean>\n");
		// The title goes through BeanUtility.preserveXML before it is placed into the desc
		// element.
		buf.append("\t<desc>" + BeanUtility.preserveXML(getTitleTextField().getText()) + "</desc>\n");
		
		if (mapper != null) {
			Vector flist = mapper.getFields();
			// Without a mapper or a selected list, the screen and detail sections are left out and
			// only the header, query and path are written.
			if (flist != null && list2 != null) {
				// Master form
				buf.append("\t<screen type=\"singleform\" name=\"" + "tfsform"
						+ "\" class=\"tclass ui-state-default\">\n");
				int isz = list2.size();
				for (int i = 0; i < isz; i++) {
					DBColumn dbc = (DBColumn) list2.elementAt(i);
					// The master form lists filter columns from list2 first and then from list1,
					// numbered without a gap. If list2 holds A (filter) and B (not a filter) and
					// list1 holds C (filter), the rows are A=100 and C=200, and the button row
					// takes 300.
					if (dbc != null && dbc.isFilter()) {
						index++;
						seqno = index * offset;
						buf.append("\t\t<row id=\"" + seqno + "\" ");
						if (dbc.isOrdering()) {
							buf.append("order=\"true\" ");
						}
						buf.append("itemalign=\"" + dbc.toAlignment() + "\" ");
						buf.append("seqno=\"" + seqno + "\">\n");
						// Master-form inputs get an "s" suffix on the column name, so column
						// "NAME" becomes input "NAMEs", keeping them apart from the detail inputs.
						buf.append("\t\t\t" + dbc.toXML(""+seqno, dbc.getColumnName()+"s") + "\n");
						buf.append("\t\t</row>\n");
					}
				}
				int isz1 = list1.size();
				for (int i = 0; i < isz1; i++) {
					DBColumn dbc = (DBColumn) list1.elementAt(i);
					if (dbc != null && dbc.isFilter()) {
						index++;
						seqno = index * offset;
						buf.append("\t\t<row id=\"" + seqno + "\" ");
						if (dbc.isOrdering()) {
							buf.append("order=\"true\" ");
						}
						buf.append("itemalign=\"" + dbc.toAlignment() + "\" ");
						buf.append("seqno=\"" + seqno + "\">\n");
						buf.append("\t\t\t" + dbc.toXML(""+seqno, dbc.getColumnName()+"s") + "\n");
						buf.append("\t\t</row>\n");
					}
				}
				// command button row
				index++;
				seqno = index * offset;
				buf.append("\t\t<row id=\"" + seqno + "\"" + " class=\"searchtableclass\" ");
				buf.append("subrowclass=\"searchrowclass\" inputcolclass=\"searchcolclass\">\n");
				buf.append("\t\t\t<button id=\"" + seqno + "\" label=\"SEARCH\" type=\"submit\" ");
				buf.append("name=\"" + COMMAND + "\" class=\"ui-button-default buttonsearch\" ");
				buf.append(" />\n");
				buf.append("\t\t</row>\n");
				buf.append("\t</screen>\n");

				// Detail form
				buf.append("\t<detail bean=\"" + pid.toUpperCase() + "ABean\" ");
				// The type attribute is written only for types with a non-empty code, so it is
				// left out for NX_SCREEN.
				if (screenType.type.length() > 0) {
					buf.append("type=\"" + screenType.type + "\" ");
				}
				buf.append("name=\"detform\" insertclass=\"insertbtn\" submitclass=\"submitclass\" ");
				buf.append("resetclass=\"resetclass\" rowclass=\"drowclass\" ");
				buf.append(" class=\"dettableclass detailclass ");
				buf.append(" ui-state-default\"  ");
				buf.append("detclass=\"detclass dettableclass ui-state-default\" ");
				buf.append("headclass=\"hclass ui-state-active\" ");
				buf.append("defaultmode=\"entry\" defaultrow=\"15\" seqno=\"true\" ");
				buf.append("chapter=\"" + getChapterTextField().getText() + "\" ");
				buf.append(">\n");
				
				// Detail numbering restarts at 100, and every non-null list2 column gets a col
				// whether or not it is a filter. In the example above, A=100 and B=200.
				index = 0;
				int isz2 = list2.size();
				for (int i = 0; i < isz2; i++) {
					DBColumn dbc = (DBColumn) list2.elementAt(i);
					if (dbc != null) {
						index++;
						seqno = index * offset;
						buf.append("\t\t<col id=\"" + seqno + "\" ");
						if (dbc.isOrdering()) {
							buf.append("order=\"true\" ");
						}
						buf.append("itemalign=\"" + dbc.toAlignment() + "\" ");
						buf.append("seqno=\"" + seqno + "\">\n");
						buf.append("\t\t\t" + dbc.toXML(""+seqno, dbc.getColumnName()) + "\n");
						buf.append("\t\t</col>\n");
					}
				}
				buf.append("\t</detail>\n");
			}
		}
		buf.append("\t<query-statement>\n");
		// The query text is passed through BeanUtility.preserveXML before going into the XML, and
		// load reads it back into the query area.
		buf.append("\t\t" + BeanUtility.preserveXML(getQueryTextArea().getText()) + "\n");
		buf.append("\t</query-statement>\n");
		
		buf.append("\t<project-path>" + getPathTextField().getText() + "</project-path>\n");
		
		buf.append("</program>\n");
		return buf;
	}
	
	/**
	 * Reads the four connection fields from the dialog and loads the driver class by name before
	 * asking DriverManager. Each call opens a new connection.
	 */
	protected Connection getConnection() throws Exception {
		String driver = getConnectionDialog().getDriverTextField().getText();
		String user = getConnectionDialog().getUserTextField().getText();
		String password = new String(getConnectionDialog().getPasswordTextField().getPassword());
		String url = getConnectionDialog().getURLTextField().getText();
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, password);
		return conn;
	}

	/**
	 * Checks run in a fixed order, and the first failure shows one message and returns false. A
	 * missing Application ID or path also moves focus to that field. A mapper and at least one
	 * selected column are required.
	 */
	protected boolean validScreenInput() {
		if (getBeanTextField().getText().trim().length() <= 0) {
			showStatus("Application ID is undefined");
			getBeanTextField().requestFocus();
			return false;
		}
		if (getPathTextField().getText().trim().length() <= 0) {
			showStatus("Path Name is undefined");
			getPathTextField().requestFocus();
			return false;
		}
		if (mapper == null) {
			showStatus("No attribute fields found");
			return false;
		}
		if (list2 != null && list2.size() > 0) {
			return true;
		} 
		showStatus("No fields selected found");
		return false;
	}

	// implementation ConfirmInterface
	
	public boolean isConfirm(ConfirmEvent event) {
		int reply = JOptionPane.showConfirmDialog(this, event.getTopic()
				+ " is existing. overwrite?", "Overwrite", JOptionPane.YES_NO_OPTION);
		if (reply == JOptionPane.YES_OPTION) {
			return true;
		} 
		return false;
	}

	/**
	 * Restores the form from a saved description. Top-level values fill the ID, title, query and
	 * path fields. The first detail section sets the screen type and chapter and rebuilds list2,
	 * and inputs in the first screen section that are not already in list2 become list1. The
	 * mapper is given these columns through addDBColumn instead of running the query.
	 */
	public void load(InputStream is) throws Exception {
		JGenerator gener = new JGenerator();
		gener.loadXML(is);
		gener.fetchElements();
		String value = null;
		value = (String) gener.fhat.get("name");
		if (value != null) {
			getBeanTextField().setText(value);
		}
		value = (String) gener.fhat.get("desc");
		if (value != null) {
			getTitleTextField().setText(value);
		}
		value = (String) gener.fhat.get("query-statement");
		if (value != null) {
			getQueryTextArea().setText(value);
		}
		value = (String) gener.fhat.get("project-path");
		if (value != null) {
			getPathTextField().setText(value);
		}
		if (gener.detlist.size() > 0) {
			Hashtable scrhat = (Hashtable) gener.detlist.elementAt(0);
			if (scrhat != null) {
				String atype = (String) scrhat.get("type");
				// A missing type attribute maps to "", which matches NX_SCREEN; a code that
				// matches no item leaves the current selection unchanged.
				if (atype == null) {
					atype = "";
				}
				//check detail type
				int isz = getScreenComboBox().getItemCount();
				for (int i = 0; i < isz; i++) {
					ScreenType scr = (ScreenType) getScreenComboBox().getItemAt(i);
					if (atype.equals(scr.type)) {
						getScreenComboBox().setSelectedIndex(i);
						break;
					}
				}
				//set chapter by detail
				value = (String) scrhat.get("chapter");
				if (value != null) {
					getChapterTextField().setText(value);
				}
				if (mapper == null) {
					mapper = new BeanMapper();
				}
				mapper.setInsertMethod(false);
				mapper.setPackageName("com.fs.bean");
				if (list1 == null) {
					list1 = new Vector();
				}
				if (list2 == null) {
					list2 = new Vector();
				}
				list1.clear();
				list2.clear();
				//init fields by detail
				Vector scrvec = (Vector) scrhat.get("detail");
				if (scrvec != null) {
					int isz1 = scrvec.size();
					for (int i = 0; i < isz1; i++) {
						Hashtable rowhat = (Hashtable) scrvec.get(i);
						Vector rowvec = (Vector) rowhat.get("input");
						// Only the first input of each detail row becomes a column; rows without
						// inputs are skipped.
						if (rowvec != null && rowvec.size() > 0) {
							Hashtable inhat = (Hashtable) rowvec.get(0);
							BeanInput input = new BeanInput(inhat);
							DBColumn dbc = input.pareseDBColumn();
							mapper.addDBColumn(dbc);
							list2.add(dbc);
						}
					}
				}
				getJList2().setListData(list2);
				getJList2().setAutoscrolls(true);
				// select other fields not in detail
				if (gener.scrlist.size() > 0) {
					scrhat = (Hashtable) gener.scrlist.elementAt(0);
					if (scrhat != null) {
						scrvec = (Vector) scrhat.get("screen");
						if (scrvec != null) {
							int isz1 = scrvec.size();
							for (int i = 0; i < isz1; i++) {
								Hashtable rowhat = (Hashtable) scrvec.get(i);
								Vector rowvec = (Vector) rowhat.get("input");
								if (rowvec != null && rowvec.size() > 0) {
									Hashtable inhat = (Hashtable) rowvec.get(0);
									BeanInput input = new BeanInput(inhat);
									DBColumn dbc = input.pareseDBColumn();
									boolean found = false;
									int ksz = list2.size();
									for (int k = 0; k < ksz; k++) {
										DBColumn col = (DBColumn) list2.get(k);
										// Names are compared exactly, so a master-form input whose
										// parsed name differs from the detail name is added to
										// list1 as a separate column.
										if (col.getColumnName().equals(dbc.getColumnName())) {
											found = true;
											break;
										}
									}
									if (!found) {
										list1.add(dbc);
									}
								}
							}
						}
					}
				}
				getJList1().setListData(list1);
				getJList1().setAutoscrolls(true);
			}
		}
	}
	
	/**
	 * Same sequence as the Open menu: remember the folder, offer to save and clear, then read. The
	 * title and curfile change only when reading succeeds.
	 */
	public void loadFile(File file) throws Exception {
		curdir = file.getParentFile();
		newMenuItem_ActionPerformed(null);
		try {
			open(file);
			setTitle("JBuilder - " + file.getName());
			curfile = file;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void loadFile(String fileName) throws Exception {
		loadFile(new File(fileName));
	}
	
	public void open(File file) throws Exception {
		load(new FileInputStream(file));
	}

	public void open(String fileName) throws Exception {
		open(new File(fileName));
	}

	/**
	 * Both lists are shown with one shared empty vector. The list1 and list2 objects are cleared
	 * in place and not replaced, and the property table is emptied and redrawn.
	 */
	public void resetComponents() {
		Vector vec = new Vector();
		getJList1().setListData(vec);
		getJList2().setListData(vec);
		data = new Object[0][];
		getPropertyTable().updateUI();
		PropertyLabel.setText("Properties");
		if (list1 != null) {
			list1.clear();
		}
		if (list2 != null) {
			list2.clear();
		}
	}
	
	/**
	 * Overwrites the file with the current XML; println adds a final line separator after the
	 * closing tag. A null file is ignored.
	 */
	public void saveAs(File file) throws Exception {
		if (file != null) {
			curdir = file.getParentFile();
			System.out.println("saving : " + file);
			PrintStream ps = new PrintStream(new FileOutputStream(file));
			ps.println(getXmlContents());
			ps.close();
		}
	}

}
