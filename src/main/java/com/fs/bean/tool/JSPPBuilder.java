/*
 * Runs a desktop tool that takes an SQL query, runs it over a JDBC connection set up in a dialog,
 * and lists the result columns so the user can move them between an unselected list and a selected
 * list. The user edits each column's properties in a two-column table, then generates bean sources
 * through BeanMapper and a screen through Generator. The same screen description can be saved to
 * an XML file and loaded back. The mapper, list1, list2, the table's data array and curDBColumn
 * are shared by every handler. execute or load must fill the mapper and lists before generate or
 * getXmlContents produce more than the header and query parts.
 */
package com.fs.bean.tool;

import com.fs.bean.util.BeanUtility;
import com.fs.bean.util.GlobalVariable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Implementing ConfirmInterface gives isConfirm, which asks the user through a Yes/No dialog
 * whether an existing item may be overwritten.
 */
public class JSPPBuilder extends JFrame implements ConfirmInterface	{
	/**
	 * Pairs the code written into the detail element's type attribute with the label shown in the
	 * screen combo box; toString returns the label so the combo box displays it.
	 */
	class ScreenType	{
		private String type;
		private String description;
		public ScreenType(String type, String description)	{
			this.type = type;
			this.description = description;
		}
		public String getDescription()	{
			return description;
		}
		public String getType()	{
			return type;
		}
		public String toString()	{
			return description;
		}
	}
	/**
	 * getXmlContents compares the selected combo item with these instances by identity, so the
	 * combo box must hold these exact objects, not equal copies.
	 */
	private ScreenType	AX_SCREEN = new ScreenType("axgrid", "ActiveX Screen"); 
	private ScreenType	DX_SCREEN = new ScreenType("dxgrid", "DhtmlX Screen");
	/**
	 * The empty type code makes getXmlContents leave out the type attribute, and load maps a
	 * missing type attribute to "", which selects this entry again.
	 */
	private ScreenType	NX_SCREEN = new ScreenType("", "Normal Screen");	
	
	/**
	 * generate appends this to the project path to get the directory for the generated Java
	 * sources, unless the path already contains it past its first character.
	 */
	private static String classPath = "/WEB-INF/classes/com/fs/bean/";
	/**
	 * Column headers of the property table; column 0 holds the property name and is read-only,
	 * column 1 holds the editable value.
	 */
	final String[] names = { "Property", "Value" };
	/**
	 * Rows of the property table. connEtoM1 replaces the whole array with the clicked column's
	 * properties and resetComponents empties it. The cell editor reads data[row][column + 1] as a
	 * type marker, so a row can carry more cells than the two shown.
	 */
	private Object[][] data = new Object[][]	{
	};
	/**
	 * Row count and values are read through the frame, so replacing the data array and calling
	 * updateUI redraws the table without firing any model events.
	 */
	TableModel dataModel = new javax.swing.table.AbstractTableModel() {
		// The class is taken from row 0; when that cell is null the column is treated as String.
		public Class getColumnClass(int c) {
			Object o = getValueAt(0, c);
			if(o != null)	{
				return o.getClass();
			}
			else	{
				return String.class;
			}
		}
		public int getColumnCount() { return names.length; }
		public String getColumnName(int column) { return names[column]; } 
		public int getRowCount() { return JSPPBuilder.this.getRowCount(); }
		public Object getValueAt(int row, int col) { return JSPPBuilder.this.getValueAt(row, col); }
		public boolean isCellEditable(int row, int col) { 
			if(col == 0)	{
				return false;
			}
			else	{
				return true;
			}
		}
		// Stores the edit, then calls the frame's setValueAt, which also pushes the value to the
		// current column and puts back the old cell value if the column rejects it.
		public void setValueAt(Object aValue, int row, int column) {
			data[row][column] = aValue;   
			JSPPBuilder.this.setValueAt(aValue, row, column);		
		}
	};
	
	/**
	 * Choices "true"/"false" for rows whose marker is Boolean.class; index 0 means true, index 1
	 * means false.
	 */
	JComboBox comboBox = new JComboBox();
	/**
	 * Choices for alignment rows; indexes 0, 1 and 2 line up with the align codes 0, 1 and 2
	 * handled in cellEditor.
	 */
	JComboBox alignBox = new JComboBox();
	/**
	 * Component behind cellEditor; since the Value column's editor is cellEditor, the value it
	 * commits is this field's text, even when a combo box was shown.
	 */
	JTextField textField = new JTextField();
	DefaultCellEditor textEditor = new DefaultCellEditor(new JTextField());
	DefaultCellEditor booleanEditor = new DefaultCellEditor(comboBox);
	DefaultCellEditor alignEditor = new DefaultCellEditor(alignBox);
	/**
	 * Editor of the Value column, chosen per row from the marker in the next cell: Boolean.class
	 * shows the true/false combo, DataAlign.class shows the alignment combo, and anything else
	 * edits as plain text.
	 */
	DefaultCellEditor cellEditor = new DefaultCellEditor(textField)	{
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)	{
			// The combo is preset from the current text: any case of "true" selects index 0, every
			// other value selects index 1.
			if(Boolean.class == data[row][column + 1])	{
				textField.setText(value.toString());
				if(value.toString().equalsIgnoreCase("true"))	{
					comboBox.setSelectedIndex(0);
				}	else	{
					comboBox.setSelectedIndex(1);					
				}
				return booleanEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
			}	else if(DataAlign.class == data[row][column + 1])	{
				// An align code of 0, 1 or 2 sets both textField and alignBox to left, center or
				// right; any other code leaves both as they were.
				int align = DataAlign.parseAlign((String) value.toString());
				if(align == 0)	{
					textField.setText("left");
					alignBox.setSelectedIndex(0);
				}	else	if(align == 1)	{
					textField.setText("center");
					alignBox.setSelectedIndex(1);					
				}	else	if(align == 2)	{
					textField.setText("right");
					alignBox.setSelectedIndex(2);					
				}
				// The returned component belongs to alignEditor, but the committed value still
				// comes from textField, which itemHandler keeps in step.
				return alignEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
			}	else	{
				return super.getTableCellEditorComponent(table, value, isSelected, row, column);
			}
		}
	};
	/**
	 * Copies each new choice of either combo box into textField so that cellEditor commits the
	 * chosen word, for example "false" or "right".
	 */
	ItemListener itemHandler = new ItemListener()	{
		public void itemStateChanged(ItemEvent e)	{
			if(e.getSource() == comboBox)	{
				String value = comboBox.getSelectedItem().toString();
				textField.setText(value);
			}	else	if(e.getSource() == alignBox)	{
				String value = alignBox.getSelectedItem().toString();
				textField.setText(value);
			} 
		}
	};
	private javax.swing.JMenuBar jJMenuBar = null;
	private javax.swing.JPanel jPanel = null;
	private javax.swing.JMenu jMenu = null;
	private javax.swing.JPanel WorkPanel1 = null;
	private javax.swing.JPanel WorkPanel3 = null;
	private javax.swing.JPanel WorkPanel2 = null;
	private javax.swing.JMenuItem ExitMenuItem = null;
	private javax.swing.JPanel DetailPanel1 = null;
	private javax.swing.JPanel DetailPanel2 = null;
	private javax.swing.JMenuItem ConnectMenuItem = null;
	private javax.swing.JPanel HeaderPanel2 = null;
	private javax.swing.JPanel HeaderPanel1 = null;
	private javax.swing.JScrollPane TextScrollPane = null;
	private javax.swing.JTextArea QueryTextArea = null;
	private javax.swing.JButton ExecuteButton = null;
	private javax.swing.JButton ClearButton = null;
	private javax.swing.JPanel DetailHeaderPanel2 = null;
	private javax.swing.JPanel DetailHeaderPanel1 = null;
	private javax.swing.JPanel FooterPanel2 = null;
	private javax.swing.JPanel FooterPanel1 = null;
	private javax.swing.JMenuItem OpenMenuItem = null;
	private javax.swing.JMenuItem SaveMenuItem = null;
	private javax.swing.JMenuItem NewMenuItem = null;
	private javax.swing.JLabel jLabel1 = null;
	private javax.swing.JTextField BeanTextField = null;
	private javax.swing.JPanel FooterPanel3 = null;
	private javax.swing.JLabel jLabel2 = null;
	private javax.swing.JTextField PathTextField = null;
	private javax.swing.JButton GenerateButton = null;
	private javax.swing.JPanel DataPanel1 = null;
	private javax.swing.JPanel DataPanel2 = null;
	private javax.swing.JScrollPane ListScrollPane1 = null;
	private javax.swing.JScrollPane ListScrollPane2 = null;
	private javax.swing.JList jList1 = null;
	private javax.swing.JList jList2 = null;
	private javax.swing.JPanel DataPanel3 = null;
	private javax.swing.JPanel DataPanel4 = null;
	private javax.swing.JSplitPane DataSplitPane = null;
	private javax.swing.JPanel DataPanel5 = null;
	private javax.swing.JSplitPane WorkSplitPane = null;
	private javax.swing.JPanel ButtonPanel1 = null;
	private javax.swing.JPanel DataTablePanel1 = null;
	private javax.swing.JScrollPane TableScrollPane = null;
	private javax.swing.JTable PropertyTable = null;
	private javax.swing.JPanel QueryPanel1 = null;
	private javax.swing.JLabel QueryLabel = null;
	private javax.swing.JLabel ScreenLabel1 = null;
	private javax.swing.JComboBox ScreenComboBox = null;
	private javax.swing.JLabel ScreenLabel2 = null;
	private javax.swing.JTextField ChapterTextField = null;
	private javax.swing.JLabel ScreenLabel4 = null;
	private javax.swing.JTextField LimitTextField = null;
	private javax.swing.JLabel NonSelectLabel = null;
	private javax.swing.JLabel SelectedLabel = null;
	private javax.swing.JLabel PropertyLabel = null;
	private javax.swing.JButton SelectButton = null;
	private javax.swing.JButton UnselectButton = null;
	private javax.swing.JButton SelectAllButton = null;
	private javax.swing.JButton UnselectAllButton = null;
	/**
	 * Created on first use by getConnectionDialog and shared by connEtoW1,
	 * executeButton_ActionPerformed and getConnection.
	 */
	private com.fs.bean.tool.JConnectionDialog	connectionDialog = null;
	private WindowEventHandler	windowHandler = new WindowEventHandler();
	private DragDropHandler		dropHandler = new DragDropHandler();
	private FileDragDropHandler		fileDropHandler = new FileDragDropHandler();
	private MouseEventHandler	mouseHandler = new MouseEventHandler();
	private XMLFileFilter		xmlfilter = new XMLFileFilter();
	/**
	 * Directory of the last file opened, saved or loaded; the file choosers start there.
	 */
	private File				curdir = null;
	/**
	 * XML file that Save writes without asking; newContents sets it back to null so the next Save
	 * opens a chooser.
	 */
	private File				curfile = null;
	/**
	 * Set to true by either save handler when writing fails; newMenuItem_ActionPerformed clears it
	 * before saving and checks it afterwards.
	 */
	private boolean			saveFailed = false;
	/**
	 * Columns not yet selected, backing jList1; execute fills it from the mapper's fields and load
	 * fills it with screen columns that are not in the detail.
	 */
	private Vector			list1 = null;
	/**
	 * Selected columns, backing jList2; generate, validScreenInput and getXmlContents all read it.
	 */
	private Vector			list2 = null;
	/**
	 * Created by execute or load and then reused; both generate passes and getXmlContents read its
	 * field list.
	 */
	private BeanMapper		mapper = null;
	/**
	 * Project path used when the path field is empty or reset; main sets it from the first
	 * argument and connEtoW1 from the PATH global variable.
	 */
	private String			defaultFolder = "";
	/**
	 * Column whose properties the table shows; setValueAt sends edits to it, and while it is null
	 * edits stay only in the table.
	 */
	private DBColumn		curDBColumn = null;
	private javax.swing.JLabel ScreenLabel3 = null;
	private javax.swing.JTextField TitleTextField = null;
	private javax.swing.JMenuItem ContentMenuItem = null;
	private JContentDialog		contentDialog = null;

	/**
	 * Only windowOpened does any work: when this frame is first shown it loads the path and the
	 * connection settings through connEtoW1.
	 */
	class WindowEventHandler implements java.awt.event.WindowListener {
		public void windowActivated(WindowEvent e)	{
		}
		public void windowClosed(WindowEvent e)	{
		}
		public void windowClosing(WindowEvent e)	{
		}
		public void windowDeactivated(WindowEvent e)	{
		}
		public void windowDeiconified(WindowEvent e)	{
		}
		public void windowIconified(WindowEvent e)	{
		}
		public void windowOpened(WindowEvent e)	{
			if (e.getSource() == JSPPBuilder.this) 
				connEtoW1(e);
		}
	}	// end of class WindowEventHandler
	/**
	 * Drop listener on the query area: dropping files loads the first one as a saved screen file
	 * through loadFile.
	 */
	class FileDragDropHandler implements DropTargetListener	{
		public void dragEnter(DropTargetDragEvent e)	{
		}

		public void dragExit(DropTargetEvent e)	{
		}

		public void dragOver(DropTargetDragEvent e)	{
		}

		public void drop(DropTargetDropEvent e)	{
			Transferable tr = e.getTransferable();
			DataFlavor []flavors = tr.getTransferDataFlavors();
			// The drop is accepted before the data is read; load errors are caught and printed, so
			// dropComplete(true) is still reported.
			e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			try	{
				for(int i = 0; i < flavors.length; i++)	{
					// Each file-list flavor the transfer offers causes its own load of the first
					// file in that list.
					if(flavors[i].isFlavorJavaFileListType())	{
						List list = (List)tr.getTransferData(flavors[i]);
						if(list != null && list.size() > 0)	{
							// only the first dropped file is loaded
							try	{
								loadFile(list.get(0).toString());
							}	catch(Exception ex)	{
								ex.printStackTrace();
							}
						}
					}	// end of if flavors
				}	// end of for flavors
			}	catch(Exception ex)	{
				ex.printStackTrace();
			}
			e.dropComplete(true);
		}
		public void dropActionChanged(DropTargetDragEvent e)	{
		}
	}	// end of class FileDragDropHandler
	/**
	 * Drop listener on the project path field: dropping files writes the first file's path into
	 * the field.
	 */
	class DragDropHandler implements DropTargetListener	{
		public void dragEnter(DropTargetDragEvent e)	{
		}

		public void dragExit(DropTargetEvent e)	{
		}

		public void dragOver(DropTargetDragEvent e)	{
		}

		public void drop(DropTargetDropEvent e)	{
			Transferable tr = e.getTransferable();
			DataFlavor []flavors = tr.getTransferDataFlavors();
			e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			try	{
				for(int i = 0; i < flavors.length; i++)	{
					if(flavors[i].isFlavorJavaFileListType())	{
						List list = (List)tr.getTransferData(flavors[i]);
						if(list != null && list.size() > 0)	{
							// only one item
							JTextField text = (JTextField)e.getDropTargetContext().getComponent();
							text.setText((String.valueOf(list.get(0))));
						}
					}	// end of if flavors
				}	// end of for flavors
			}	catch(Exception ex)	{
				ex.printStackTrace();
			}
			e.dropComplete(true);
		}
		public void dropActionChanged(DropTargetDragEvent e)	{
		}
	}	// end of class DragDropHandler
	/**
	 * Used by the Open and Save choosers and as a java.io.FileFilter. Directories always pass so
	 * the user can browse.
	 */
	class XMLFileFilter extends FileFilter implements java.io.FileFilter	{
		public XMLFileFilter()	{
		}
	    public boolean accept(File f) {
	        if (f.isDirectory()) {
	            return true;
	        }

	        String s = f.getName();
	        int i = s.lastIndexOf('.');

	        // A file passes only when a dot comes after the first character and is followed by
	        // "xml" in any case: "a.XML" passes, while ".xml" (dot at 0) and "a." (nothing after
	        // the dot) fail.
	        if (i > 0 &&  i < s.length() - 1) {
	            String ext = s.substring(i+1).toLowerCase();
	            if (ext.equalsIgnoreCase("xml"))	{	
	                return true;
	            } else {
	                return false;
	            }
	        }
	        return false;
	    }
	    public String getDescription()	{
	    	return "*.xml files";
	    }
	}	// end of class XMLFileFilter
	/**
	 * Attached to both lists; every click, whichever list it lands in, shows that list's selected
	 * column in the property table.
	 */
	class MouseEventHandler extends MouseAdapter	{
		public MouseEventHandler()	{
		}
		public void mouseClicked(MouseEvent event)	{
			connEtoM1(event);
		}
	}	// end of class MouseEventHandler
/**
 * The three constructors differ only in the JFrame constructor they call. Each fills both combo
 * boxes and attaches itemHandler before initialize builds the window, because the cell editors
 * rely on these items.
 */
public JSPPBuilder() throws java.awt.HeadlessException {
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
/**
 * @param title java.lang.String
 */
public JSPPBuilder(String title) throws java.awt.HeadlessException {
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
/**
 * @param title java.lang.String
 * @param gc java.awt.GraphicsConfiguration
 */
public JSPPBuilder(String title, GraphicsConfiguration gc) {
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
/**
 * main entrypoint - starts the part when it is run as an application
 *
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	// Prints the version first, before any redirection of standard output.
	try {
		System.out.println(new Version().getVersion());
		String filename = null;
		// A first argument that is not a directory is a log file: standard output and error are
		// both sent there, replacing any file of that name.
		if(args.length > 0 && !new File(args[0]).isDirectory())	{
			filename = args[0];
			PrintStream ps = new PrintStream(new FileOutputStream(filename));
			System.setOut(ps);
			System.setErr(ps);			
		}
		try {
			//Set System L&F
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Throwable exc) {
		    System.err.println("Error loading L&F: " + exc);
		}
		// Any first argument, file or directory, also becomes defaultFolder; connEtoW1 may later
		// replace it with the PATH global variable when the window opens.
		final JSPPBuilder builder = new JSPPBuilder();
		if(args.length > 0)	{
			builder.defaultFolder = args[0];
		}
		// Closing the window does nothing by itself; the listener below sends it through
		// confirmClose, so the JVM only exits after the user answers Yes.
		builder.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		builder.addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					builder.confirmClose();
				}
			}
		);
		// Adds the frame insets to the size set in initialize, so the content area, not the outer
		// frame, ends up at that size.
		java.awt.Insets insets = builder.getInsets();
		builder.setSize(builder.getWidth() + insets.left + insets.right, builder.getHeight() + insets.top + insets.bottom);
		builder.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}

/**
 * Empties the query text only; the lists, mapper and property table keep their contents.
 */
private void clearButton_ActionPerformed(ActionEvent e)	{
	getQueryTextArea().setText("");
}

/**
 * Yes disposes the frame and ends the JVM through System.exit; No or closing the dialog returns
 * false and the tool keeps running.
 */
private boolean confirmClose()	{
	int reply = JOptionPane.showConfirmDialog(this, "Do you want to exit?", "Exit", JOptionPane.YES_NO_OPTION);
	if(JOptionPane.YES_OPTION == reply)	{
		dispose();
		System.exit(0);
		return true;
	}	else	{
		return false;
	}
}

/**
 * Opens the connection dialog so the user can change the driver, URL, user and password that
 * getConnection reads.
 */
private void connectMenuItem_ActionPerformed(ActionEvent e)	{
	getConnectionDialog().showDialog();
}

/**
 * Reads the selected value of whichever list was clicked; a click that leaves nothing selected
 * changes nothing.
 */
private void connEtoM1(MouseEvent event) {
	JList list = (JList)event.getSource();
	DBColumn dbc = (DBColumn) list.getSelectedValue();
	if(dbc != null)	{
		curDBColumn = dbc;
		if(curDBColumn != null)	{
			// The table now shows this column's property array. Both combos are preset to the
			// column's alignment and filter flag (true is index 0) so the editors open at its
			// values.
			data = curDBColumn.getProperty();
			alignBox.setSelectedIndex(curDBColumn.getAlignment());
			comboBox.setSelectedIndex(curDBColumn.isFilter()? 0 : 1);
			getPropertyTable().setVisible(true);
			// updateUI is needed because swapping the data array fires no table model event.
			getPropertyTable().updateUI();
			PropertyLabel.setText("Properties - " + curDBColumn.getColumnName());
		}
	}
}
/**
 * Runs once when the window opens. The PATH global variable, when set, replaces defaultFolder and
 * fills the path field. The connection dialog then reads its saved configuration. Any Throwable is
 * ignored so that opening the window is never interrupted.
 */
private void connEtoW1(WindowEvent arg1) {
	try	{
		String path = (String)GlobalVariable.getVariable("PATH");
		if(path != null)	{
			defaultFolder = path;
			getPathTextField().setText(defaultFolder);			
		}
		getConnectionDialog().readingConfiguration();
		}	catch(Throwable e)	{
	}
}
/**
 * Shows the same XML that Save would write, without writing a file; the caret moves to 0 so the
 * view starts at the top.
 */
private void contentMenuItem_ActionPerformed(ActionEvent e)	{
	getContentDialog().getContentTextArea().setText(getXmlContents().toString());
	getContentDialog().getContentTextArea().setColumns(0);
	getContentDialog().getContentTextArea().setCaretPosition(0);
	getContentDialog().showDialog();
}
/**
 * A query that is empty or only spaces stops here with a message. When the connection input is not
 * valid the dialog is shown, and a reply of 4 abandons the run; any other reply continues to
 * execute.
 */
private void executeButton_ActionPerformed(ActionEvent e) {
	if(getQueryTextArea().getText().trim().length() <= 0)	{
		showStatus("Query statement is undefined");
		return;
	}
	if(!getConnectionDialog().isValidInput())	{
		int reply = getConnectionDialog().showDialog();
		if(reply == 4)	{
			return;
		}
	}
	execute();
}
/**
 * Runs the query and puts every resulting column into the unselected list. Errors from connecting,
 * mapping or the query are reported through showStatus.
 */
public void execute()	{
	try {
		// A new connection is opened on every run and handed to the mapper below.
		Connection connection = getConnection();
		// Clears both lists and the property table first, so columns from an earlier query never
		// mix with the new ones.
		resetComponents();
		// The mapper is kept across runs and only set up again here.
		if(mapper == null)	{
			mapper = new BeanMapper();
		}
		mapper.setInsertMethod(false);
		mapper.setConnection(connection);
		mapper.setPackageName("com.fs.bean");
		mapper.query(getQueryTextArea().getText());
		
		// Collects key column names joined by commas: key columns ID then CODE give "ID,CODE"; a
		// comma is added only once the buffer is not empty.
		StringBuffer kbuf = new StringBuffer();
		DBColumn dbc;
		Vector flist = mapper.getFields();
		if(list1 == null)	{
			list1 = new Vector();
		}
		// resetComponents has already emptied list1; this also covers the first run, when list1
		// has just been created.
		list1.removeAllElements();
		int isz = flist.size();
		for(int i = 0; i < isz; i++)	{
			dbc = (DBColumn) flist.elementAt(i);
			if(dbc != null)	{
				list1.addElement(dbc);
				if(dbc.isKeyField())	{
					if(!kbuf.toString().equals(""))	{
						kbuf.append(",");
					}
					kbuf.append(dbc.getColumnName());
				}
			}
		}
		getJList1().setListData(list1);
		getJList1().setAutoscrolls(true);

		// A blank path field is filled with defaultFolder so generate has a target directory.
		if(getPathTextField().getText().trim().equals(""))	{
			getPathTextField().setText(defaultFolder);
		}
	} catch (Throwable ex) {
		ex.printStackTrace();
		// Picks the message to show: the exception's own message, else its cause's message, else
		// the class name. For example, a null message with a cause saying "timeout" shows
		// "timeout".
		showStatus(ex.getMessage() == null? ex.getCause() == null || ex.getCause().getMessage() == null? ex.getClass().getName() : ex.getCause().getMessage() : ex.getMessage());
	}
}
private void exitMenuItem_ActionPerformed(ActionEvent e) {
	confirmClose();
}
/**
 * Validation comes first; generate itself only checks that a mapper exists.
 */
private void generateButton_ActionPerformed(ActionEvent e) {
	if(!validScreenInput())	{
		return;
	}
	generate();
}
/**
 * Generates four bean sources in two mapper passes, then the screen files through Generator, and
 * lists every output file in a message. With no mapper it does nothing. Any failure stops the
 * sequence and is reported through showStatus.
 */
public void generate()	{
	if(mapper != null)	{
		try	{
			// Collects the file name of each generated source so the final message can list them
			// in order.
			Vector<String> outlist = new Vector<String>();
			Vector flist = mapper.getFields();
			DBColumn dbc;
			int isz = 0;
			// When the mapper has no field list, nothing is generated and the message lists no
			// files.
			if(flist != null)	{
				String fname = "";
				// First pass: every selected column is added as a field with a mapping to itself,
				// for example "ID=ID".
				if(list2 != null)	{
					isz = list2.size();
					for(int i = 0; i < isz; i++)	{
						dbc = (DBColumn)list2.elementAt(i);
						if(dbc != null)	{
							fname = dbc.getColumnName();
							mapper.addField(fname);
							mapper.mapping(fname + "=" + fname);
						}
					}
				}
				String dir = getPathTextField().getText();
				// The class path is appended when it is not found (-1) or found at index 0.
				// "C:/proj" becomes "C:/proj/WEB-INF/classes/com/fs/bean/", while a path that
				// already ends with it stays as it is.
				if(dir.indexOf(classPath) <= 0)	{
					dir += classPath;
				}
				
				// for ??AData.java and its ??ABean mapper
				String pid = getBeanTextField().getText().toUpperCase();
				// For Application ID "emp": the bean is "EMPAData", its collect name
				// "com.fs.bean.EMPAData", its mapper "com.fs.bean.EMPABean", and the table name
				// "emp".
				String packageName = "com.fs.bean";
				String screenBean = packageName + "." + pid + "ABean";
				String beanName = pid + "AData";
				String collectName = packageName + "." + beanName;
				System.out.println("beanname = " + beanName + ", collectName = " + collectName);
				mapper.setTableName(pid.toLowerCase());
				mapper.setDynamicComposeStatement(true);
				mapper.setCompile(true);
				mapper.setInsertMethod(false);
				// No SQL is given for this pass, unlike the second pass, which passes the query
				// text.
				mapper.setSQL(null);
				mapper.setMapClass(null);

				mapper.setClassName(beanName);
				mapper.setCollectBeanName(collectName);
				mapper.setOutfileName(beanName + ".java");
				mapper.setDirectory(dir);
				mapper.setPackageName(packageName);
				mapper.setNewStyle(false);
				mapper.setUsePrefix(true);
				// Writes EMPAData.java (in the "emp" example) into dir, then records the output
				// name.
				mapper.createClass();
				mapper.save();
				outlist.add(mapper.getOutfileName());
				
				// The output name of the mapper file is set back to null before each mapper class
				// is created and saved.
				mapper.setOutMapfileName(null);
				mapper.setMapClass(screenBean);
				mapper.createMapClass();
				mapper.saveMapper();
				outlist.add(mapper.getOutMapfileName());

				// for ??Data.java
				mapper.clearMapping();
				// Second pass: the earlier mapping is cleared and the first bean's class name is
				// added as a field, followed by the filter columns.
				mapper.addField(beanName);
				isz = flist.size();
				for(int i = 0; i < isz; i++)	{
					dbc = (DBColumn)flist.elementAt(i);
					if(dbc != null)	{
						// Only columns flagged as filter are used here, taken from all of the
						// mapper's fields, whether selected or not.
						if(!dbc.isFilter())	{
							continue;
						}
						fname = dbc.getColumnName();
						mapper.addField(fname);
						mapper.mapping(fname + "=" + fname);
					}
				}
				// In the "emp" example this pass writes EMPData with collect bean
				// "com.fs.bean.EMPAData" and mapper "com.fs.bean.EMPBean".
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

				// for Generate XML File
				StringBuilder xmlscreen = getXmlContents();

				// Generator receives the raw path field text, without the class path added above,
				// together with the same XML that Save writes.
				Generator gener = new Generator();
				// An unchecked "Upper Folder" item (the default) makes Generator use lower
				// folders.
				gener.setLowerFolder(!getUpperBoxMenuItem().isSelected());
				gener.setDirectory(getPathTextField().getText());
				gener.setCompile(true);
				gener.generate(xmlscreen.toString());

			}
			System.out.println(outlist);
			// Shown only when every step succeeded; each generated file name goes on its own line.
			StringBuffer msgbuf = new StringBuffer("generate completed\n");
			for(String filename : outlist)	{
				msgbuf.append(filename + "\n");
			}
			JOptionPane.showMessageDialog(this, msgbuf.toString(), "Message", JOptionPane.INFORMATION_MESSAGE);
		} catch (Throwable ex) {
			ex.printStackTrace();
			showStatus(ex.getMessage() == null? ex.getCause() == null || ex.getCause().getMessage() == null? ex.getClass().getName() : ex.getCause().getMessage() : ex.getMessage());
		}
	}
}
/**
 * Holds the Application ID; generate upper-cases it for class names and getXmlContents lower-cases
 * it for the screen name.
 */
private javax.swing.JTextField getBeanTextField() {
	if (BeanTextField == null) {
		BeanTextField = new javax.swing.JTextField();
		BeanTextField.setName("BeanTextField");
		BeanTextField.setPreferredSize(new java.awt.Dimension(180, 25));
	}
	return BeanTextField;
}
/**
 * Holds the four move buttons between the two lists: move selected, move back selected, move all,
 * move all back.
 */
private javax.swing.JPanel getButtonPanel1() {
	if (ButtonPanel1 == null) {
		java.awt.FlowLayout layFlowLayout2 = new java.awt.FlowLayout();
		layFlowLayout2.setVgap(15);
		ButtonPanel1 = new javax.swing.JPanel();
		ButtonPanel1.setLayout(layFlowLayout2);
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
 * Absolute bounds are needed because DetailHeaderPanel1 has a null layout; the preferred size has
 * no effect there.
 */
private javax.swing.JTextField getChapterTextField() {
	if (ChapterTextField == null) {
		ChapterTextField = new javax.swing.JTextField();
		ChapterTextField.setPreferredSize(new java.awt.Dimension(100, 25));
		ChapterTextField.setBounds(new java.awt.Rectangle(213,30,100,25));
		ChapterTextField.setName("ChapterTextField");
	}
	return ChapterTextField;
}
/**
 * Limit value written into the detail element; also placed by absolute bounds in the null-layout
 * header panel.
 */
private javax.swing.JTextField getLimitTextField() {
	if (LimitTextField == null) {
		LimitTextField = new javax.swing.JTextField();
		LimitTextField.setPreferredSize(new java.awt.Dimension(100, 25));
		LimitTextField.setBounds(new java.awt.Rectangle(340,30,100,25));
		LimitTextField.setName("LimitTextField");
	}
	return LimitTextField;
}
/**
 * Return the ClearButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getClearButton() {
	// Built once and cached, like the other components here; the button only empties the query
	// text.
	if (ClearButton == null) {
		ClearButton = new javax.swing.JButton();
		ClearButton.setName("ClearButton");
		ClearButton.setPreferredSize(new java.awt.Dimension(80, 26));
		ClearButton.setText("Clear");
		ClearButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					clearButton_ActionPerformed(e);
				}
			}
		);
	}
	return ClearButton;
}
/**
 * Return the JConnectionDialog property value.
 * @return com.fs.bean.tool.JConnectionDialog
 */
private com.fs.bean.tool.JConnectionDialog getConnectionDialog() {
	// A single dialog instance is kept, so its settings stay between calls.
	if (connectionDialog == null) {
		connectionDialog = new JConnectionDialog(this);
	}
	return connectionDialog;
}
/**
 * getConnectMenuItem 
 * return ConnectMenuItem
 * @return javax.swing.JMenuItem
 */
private javax.swing.JMenuItem getConnectMenuItem() {
	if (ConnectMenuItem == null) {
		ConnectMenuItem = new javax.swing.JMenuItem();
		ConnectMenuItem.setName("ConnectMenuItem");
		ConnectMenuItem.setMnemonic(KeyEvent.VK_C);
		ConnectMenuItem.setText("Connection Setting");
		ConnectMenuItem.addActionListener(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{
						connectMenuItem_ActionPerformed(e);
					}
				}
		);
	}
	return ConnectMenuItem;
}
/**
 * Created once and reused for each "View Contents" request.
 */
private com.fs.bean.tool.JContentDialog getContentDialog() {
	if (contentDialog == null) {
		contentDialog = new JContentDialog(this);
	}
	return contentDialog;
}
/**
 * Menu item that shows the generated XML in the content dialog.
 */
private javax.swing.JMenuItem getContentMenuItem() {
	if (ContentMenuItem == null) {
		ContentMenuItem = new javax.swing.JMenuItem();
		ContentMenuItem.setName("ContentMenuItem");
		ContentMenuItem.setText("View Contents");
		ContentMenuItem.setMnemonic(KeyEvent.VK_V);
		ContentMenuItem.addActionListener(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{
						contentMenuItem_ActionPerformed(e);
					}
				}
		);
	}
	return ContentMenuItem;
}
/**
 * Checkbox for the Generator folder option; it is read only when generate runs.
 */
private JCheckBoxMenuItem UpperBoxMenuItem = null;
private JCheckBoxMenuItem getUpperBoxMenuItem() {
	if (UpperBoxMenuItem == null) {
		try {
			UpperBoxMenuItem = new JCheckBoxMenuItem();
			UpperBoxMenuItem.setName("UpperBoxMenuItem");
			UpperBoxMenuItem.setSelected(false);
			UpperBoxMenuItem.setText("Upper Folder");
		} catch (java.lang.Throwable ivjExc) {
		}
	}
	return UpperBoxMenuItem;
}
/**
 * Left side of the data area: the unselected list on the west, the list labels on the north, and
 * the selected list with its buttons in the centre.
 */
private javax.swing.JPanel getDataPanel1() {
	if (DataPanel1 == null) {
		DataPanel1 = new javax.swing.JPanel();
		DataPanel1.setLayout(new java.awt.BorderLayout());
		DataPanel1.setPreferredSize(new java.awt.Dimension(500, 100));
		DataPanel1.setName("DataPanel1");
		DataPanel1.add(getListScrollPane1(), "West");
		DataPanel1.add(getDataPanel3(), "North");
		DataPanel1.add(getDataPanel4(), "Center");
	}
	return DataPanel1;
}
/**
 * Right side of the data area: the "Properties" header above the property table.
 */
private javax.swing.JPanel getDataPanel2() {
	if (DataPanel2 == null) {
		DataPanel2 = new javax.swing.JPanel();
		DataPanel2.setLayout(new java.awt.BorderLayout());
		DataPanel2.setPreferredSize(new java.awt.Dimension(300, 100));
		DataPanel2.setName("DataPanel2");
		DataPanel2.add(getDataTablePanel1(), "North");
		DataPanel2.add(getTableScrollPane(), "Center");
	}
	return DataPanel2;
}
/**
 * The two list labels sit at fixed positions because this panel has a null layout.
 */
private javax.swing.JPanel getDataPanel3() {
	if (DataPanel3 == null) {
		SelectedLabel = new javax.swing.JLabel();
		SelectedLabel.setText("Fields Selected");
		SelectedLabel.setPreferredSize(new java.awt.Dimension(120, 20));
		SelectedLabel.setBounds(new java.awt.Rectangle(282,5,120,20));
		SelectedLabel.setName("SelectedLabel");
		NonSelectLabel = new javax.swing.JLabel();
		NonSelectLabel.setText("Nonselected Fields");
		NonSelectLabel.setPreferredSize(new java.awt.Dimension(120, 20));
		NonSelectLabel.setBounds(new java.awt.Rectangle(5,5,120,20));
		NonSelectLabel.setName("NonSelectLabel");
		DataPanel3 = new javax.swing.JPanel();
		DataPanel3.setLayout(null);
		DataPanel3.setPreferredSize(new java.awt.Dimension(100, 30));
		DataPanel3.setName("DataPanel3");
		DataPanel3.add(NonSelectLabel, null);
		DataPanel3.add(SelectedLabel, null);
	}
	return DataPanel3;
}
private javax.swing.JPanel getDataPanel4() {
	if (DataPanel4 == null) {
		DataPanel4 = new javax.swing.JPanel();
		DataPanel4.setLayout(new java.awt.BorderLayout());
		DataPanel4.setName("DataPanel4");
		DataPanel4.setPreferredSize(new java.awt.Dimension(300, 100));
		DataPanel4.add(getDataPanel5(), "West");
	}
	return DataPanel4;
}
/**
 * Puts the move buttons west of the selected list, so they sit between the two lists.
 */
private javax.swing.JPanel getDataPanel5() {
	if (DataPanel5 == null) {
		DataPanel5 = new javax.swing.JPanel();
		DataPanel5.setLayout(new java.awt.BorderLayout());
		DataPanel5.setPreferredSize(new java.awt.Dimension(300, 100));
		DataPanel5.setName("DataPanel5");
		DataPanel5.add(getListScrollPane2(), "Center");
		DataPanel5.add(getButtonPanel1(), "West");
	}
	return DataPanel5;
}
private javax.swing.JSplitPane getDataSplitPane() {
	if (DataSplitPane == null) {
		DataSplitPane = new javax.swing.JSplitPane();
		DataSplitPane.setLeftComponent(getDataPanel1());
		DataSplitPane.setRightComponent(getDataPanel2());
	}
	return DataSplitPane;
}
/**
 * PropertyLabel is only created here; connEtoM1 and resetComponents change its text, so this panel
 * must be built before either runs, which initialize does.
 */
private javax.swing.JPanel getDataTablePanel1() {
	if (DataTablePanel1 == null) {
		java.awt.GridBagConstraints constraintsPropertyLabel1 = new java.awt.GridBagConstraints();
		constraintsPropertyLabel1.gridx = 0; constraintsPropertyLabel1.anchor = java.awt.GridBagConstraints.WEST;
		constraintsPropertyLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL; constraintsPropertyLabel1.weightx = 1.0D;
		constraintsPropertyLabel1.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsPropertyLabel1.gridy = 0;
		PropertyLabel = new javax.swing.JLabel();
		PropertyLabel.setText("Properties");
		PropertyLabel.setPreferredSize(new java.awt.Dimension(120, 20));
		PropertyLabel.setName("PropertyLabel");
		DataTablePanel1 = new javax.swing.JPanel();
		DataTablePanel1.setLayout(new java.awt.GridBagLayout());
		DataTablePanel1.setName("DataTablePanel1");
		DataTablePanel1.setPreferredSize(new java.awt.Dimension(100, 30));
		DataTablePanel1.add(PropertyLabel, constraintsPropertyLabel1);
	}
	return DataTablePanel1;
}
/**
 * Builds the screen settings row in a null layout: screen type, chapter, limit and title, each
 * label above its field at a fixed position.
 */
private javax.swing.JPanel getDetailHeaderPanel1() {
	if (DetailHeaderPanel1 == null) {
		ScreenLabel4 = new javax.swing.JLabel();
		ScreenLabel4.setName("ScreenLabel4");
		ScreenLabel4.setSize(new java.awt.Dimension(100, 20));
		ScreenLabel4.setLocation(new java.awt.Point(480, 5));
		ScreenLabel4.setPreferredSize(new java.awt.Dimension(100, 20));
		ScreenLabel4.setText("Title");
		ScreenLabel3 = new javax.swing.JLabel();
		ScreenLabel3.setName("ScreenLabel3");
		ScreenLabel3.setSize(new java.awt.Dimension(100, 20));
		ScreenLabel3.setLocation(new java.awt.Point(340, 5));
		ScreenLabel3.setPreferredSize(new java.awt.Dimension(100, 20));
		ScreenLabel3.setText("Limit");
		ScreenLabel2 = new javax.swing.JLabel();
		ScreenLabel2.setText("Chapter");
		ScreenLabel2.setPreferredSize(new java.awt.Dimension(100, 20));
		ScreenLabel2.setBounds(new java.awt.Rectangle(213,5,100,20));
		ScreenLabel2.setName("ScreenLabel2");
		ScreenLabel1 = new javax.swing.JLabel();
		ScreenLabel1.setText("Screen Type");
		ScreenLabel1.setPreferredSize(new java.awt.Dimension(100, 20));
		ScreenLabel1.setBounds(new java.awt.Rectangle(5,5,100,20));
		ScreenLabel1.setName("ScreenLabel1");
		DetailHeaderPanel1 = new javax.swing.JPanel();
		DetailHeaderPanel1.setLayout(null);
		DetailHeaderPanel1.setName("DetailHeaderPanel1");
		DetailHeaderPanel1.add(ScreenLabel1, null);
		DetailHeaderPanel1.add(getScreenComboBox(), null);
		DetailHeaderPanel1.add(ScreenLabel2, null);
		DetailHeaderPanel1.add(getChapterTextField(), null);
		DetailHeaderPanel1.add(ScreenLabel3, null);
		DetailHeaderPanel1.add(getLimitTextField(), null);
		DetailHeaderPanel1.add(ScreenLabel4, null);
		DetailHeaderPanel1.add(getTitleTextField(), null);
	}
	return DetailHeaderPanel1;
}
private javax.swing.JPanel getDetailHeaderPanel2() {
	if (DetailHeaderPanel2 == null) {
		DetailHeaderPanel2 = new javax.swing.JPanel();
		DetailHeaderPanel2.setLayout(null);
		DetailHeaderPanel2.setName("DetailHeaderPanel2");
		DetailHeaderPanel2.setPreferredSize(new java.awt.Dimension(50, 30));
	}
	return DetailHeaderPanel2;
}
/**
 * Top part of the lower area, holding the screen settings row.
 */
private javax.swing.JPanel getDetailPanel1() {
	if (DetailPanel1 == null) {
		DetailPanel1 = new javax.swing.JPanel();
		DetailPanel1.setLayout(new java.awt.BorderLayout());
		DetailPanel1.setName("DetailPanel1");
		DetailPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
		DetailPanel1.setPreferredSize(new java.awt.Dimension(100, 65));
		DetailPanel1.add(getDetailHeaderPanel2(), "East");
		DetailPanel1.add(getDetailHeaderPanel1(), "Center");
	}
	return DetailPanel1;
}
/**
 * The same data panels are also given to DataSplitPane, and a component can have only one parent,
 * so they end up inside the split pane.
 */
private javax.swing.JPanel getDetailPanel2() {
	if (DetailPanel2 == null) {
		DetailPanel2 = new javax.swing.JPanel();
		DetailPanel2.setLayout(new java.awt.BorderLayout());
		DetailPanel2.setName("DetailPanel2");
		DetailPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
		DetailPanel2.setPreferredSize(new java.awt.Dimension(100, 200));
		DetailPanel2.add(getDataPanel1(), "West");
		DetailPanel2.add(getDataPanel2(), "East");
		DetailPanel2.add(getDataSplitPane(), "Center");
	}
	return DetailPanel2;
}
/**
 * Return the ExecuteButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getExecuteButton() {
	// Alt+E triggers the query run as well as a mouse click.
	if (ExecuteButton == null) {
		ExecuteButton = new javax.swing.JButton();
		ExecuteButton.setName("ExecuteButton");
		ExecuteButton.setPreferredSize(new java.awt.Dimension(80, 26));
		ExecuteButton.setText("Execute");
		ExecuteButton.setMnemonic(KeyEvent.VK_E);
		ExecuteButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					executeButton_ActionPerformed(e);
				}
			}
		);
	}
	return ExecuteButton;
}
private javax.swing.JMenuItem getExitMenuItem() {
	if (ExitMenuItem == null) {
		ExitMenuItem = new javax.swing.JMenuItem();
		ExitMenuItem.setText("Exit");
		ExitMenuItem.setMnemonic(KeyEvent.VK_X);
		ExitMenuItem.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					exitMenuItem_ActionPerformed(e);
				}
			}
		);
	}
	return ExitMenuItem;
}
/**
 * Application ID row; the field fills vertically only and keeps its preferred width.
 */
private javax.swing.JPanel getFooterPanel1() {
	if (FooterPanel1 == null) {
		java.awt.GridBagConstraints constraintsBeanTextField = new java.awt.GridBagConstraints();
		constraintsBeanTextField.fill = java.awt.GridBagConstraints.VERTICAL;
		constraintsBeanTextField.gridy = 0; constraintsBeanTextField.weightx = 1.0;
		constraintsBeanTextField.anchor = java.awt.GridBagConstraints.WEST;
		constraintsBeanTextField.insets = new java.awt.Insets(0, 10, 0, 0);
		constraintsBeanTextField.gridx = 1;
		java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
		constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
		jLabel1 = new javax.swing.JLabel();
		jLabel1.setName("jLabel1");
		jLabel1.setDisplayedMnemonic(0);
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Application ID");
		jLabel1.setPreferredSize(new java.awt.Dimension(100, 25));
		FooterPanel1 = new javax.swing.JPanel();
		FooterPanel1.setLayout(new java.awt.GridBagLayout());
		FooterPanel1.setName("FooterPanel1");
		FooterPanel1.setPreferredSize(new java.awt.Dimension(300, 40));
		FooterPanel1.add(jLabel1, constraintsJLabel1);
		FooterPanel1.add(getBeanTextField(), constraintsBeanTextField);
	}
	return FooterPanel1;
}
private javax.swing.JPanel getFooterPanel2() {
	if (FooterPanel2 == null) {
		java.awt.FlowLayout layFlowLayout1 = new java.awt.FlowLayout();
		layFlowLayout1.setAlignment(java.awt.FlowLayout.RIGHT);
		layFlowLayout1.setHgap(15);
		layFlowLayout1.setVgap(5);
		FooterPanel2 = new javax.swing.JPanel();
		FooterPanel2.setLayout(layFlowLayout1);
		FooterPanel2.setName("FooterPanel2");
		FooterPanel2.setPreferredSize(new java.awt.Dimension(200, 30));
		FooterPanel2.add(getGenerateButton(), null);
	}
	return FooterPanel2;
}
/**
 * Project path row; the path field stretches horizontally and also accepts dropped files (see
 * setupComponents).
 */
private javax.swing.JPanel getFooterPanel3() {
	if (FooterPanel3 == null) {
		java.awt.GridBagConstraints constraintsPathTextField = new java.awt.GridBagConstraints();
		constraintsPathTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsPathTextField.gridy = 0; constraintsPathTextField.weightx = 1.0;
		constraintsPathTextField.anchor = java.awt.GridBagConstraints.WEST;
		constraintsPathTextField.insets = new java.awt.Insets(0, 10, 0, 0);
		constraintsPathTextField.gridx = 1;
		java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
		constraintsJLabel2.gridx = 0; constraintsJLabel2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsJLabel2.gridy = 0;
		jLabel2 = new javax.swing.JLabel();
		jLabel2.setText("Project Path");
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setPreferredSize(new java.awt.Dimension(100, 25));
		jLabel2.setName("jLabel2");
		FooterPanel3 = new javax.swing.JPanel();
		FooterPanel3.setLayout(new java.awt.GridBagLayout());
		FooterPanel3.setName("FooterPanel3");
		FooterPanel3.setPreferredSize(new java.awt.Dimension(500, 30));
		FooterPanel3.add(jLabel2, constraintsJLabel2);
		FooterPanel3.add(getPathTextField(), constraintsPathTextField);
	}
	return FooterPanel3;
}
/**
 * Runs validation and then generation.
 */
private javax.swing.JButton getGenerateButton() {
	if (GenerateButton == null) {
		GenerateButton = new javax.swing.JButton();
		GenerateButton.setText("Generate");
		GenerateButton.setPreferredSize(new java.awt.Dimension(100, 26));
		GenerateButton.setName("GenerateButton");
		GenerateButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					generateButton_ActionPerformed(e);
				}
			}
		);
	}
	return GenerateButton;
}
/**
 * Query area: the "Query Statement" label above the scrollable text area.
 */
private javax.swing.JPanel getHeaderPanel1() {
	if (HeaderPanel1 == null) {
		HeaderPanel1 = new javax.swing.JPanel();
		HeaderPanel1.setLayout(new java.awt.BorderLayout());
		HeaderPanel1.setName("HeaderPanel1");
		HeaderPanel1.setPreferredSize(new java.awt.Dimension(100, 150));
		HeaderPanel1.add(getTextScrollPane(), "Center");
		HeaderPanel1.add(getQueryPanel1(), "North");
	}
	return HeaderPanel1;
}
/**
 * Execute and Clear buttons to the right of the query area.
 */
private javax.swing.JPanel getHeaderPanel2() {
	if (HeaderPanel2 == null) {
		java.awt.FlowLayout layFlowLayout = new java.awt.FlowLayout();
		layFlowLayout.setVgap(25);
		HeaderPanel2 = new javax.swing.JPanel();
		HeaderPanel2.setLayout(layFlowLayout);
		HeaderPanel2.setName("HeaderPanel2");
		HeaderPanel2.setPreferredSize(new java.awt.Dimension(120, 100));
		HeaderPanel2.add(getExecuteButton(), null);
		HeaderPanel2.add(getClearButton(), null);
	}
	return HeaderPanel2;
}
/**
 * The bar holds a single menu with every command.
 */
private javax.swing.JMenuBar getJJMenuBar() {
	if (jJMenuBar == null) {
		jJMenuBar = new javax.swing.JMenuBar();
		jJMenuBar.add(getJMenu());
	}
	return jJMenuBar;
}
/**
 * Unselected columns; its data always comes from list1.
 */
private javax.swing.JList getJList1() {
	if (jList1 == null) {
		jList1 = new javax.swing.JList();
	}
	return jList1;
}
/**
 * Selected columns; its data always comes from list2.
 */
private javax.swing.JList getJList2() {
	if (jList2 == null) {
		jList2 = new javax.swing.JList();
	}
	return jList2;
}
/**
 * jMenu 
 * return MenuItem
 * @return javax.swing.JMenu
 */
private javax.swing.JMenu getJMenu() {
	// Items are grouped by separators: New; Open, Save, Save As; connection, contents and folder
	// option; Exit.
	if (jMenu == null) {
		jMenu = new javax.swing.JMenu();
		jMenu.setText("Menu");
		jMenu.setName("MenuItem");
		jMenu.setMnemonic(KeyEvent.VK_M);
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
 * Return the JPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel() {
	// Content pane: query area on top, detail area below, inside a vertical split pane.
	if (jPanel == null) {
		jPanel = new javax.swing.JPanel();
		jPanel.setLayout(new BorderLayout());
		jPanel.setName("WorkPanel");
		jPanel.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jPanel.add(getWorkPanel1(), "North");
		jPanel.add(getWorkPanel2(), "South");
		jPanel.add(getWorkSplitPane(), "Center");
	}
	return jPanel;
}
private javax.swing.JScrollPane getListScrollPane1() {
	if (ListScrollPane1 == null) {
		ListScrollPane1 = new javax.swing.JScrollPane();
		ListScrollPane1.setPreferredSize(new java.awt.Dimension(200, 100));
		ListScrollPane1.setViewportView(getJList1());
		ListScrollPane1.setName("ListScrollPane1");
	}
	return ListScrollPane1;
}
private javax.swing.JScrollPane getListScrollPane2() {
	if (ListScrollPane2 == null) {
		ListScrollPane2 = new javax.swing.JScrollPane();
		ListScrollPane2.setPreferredSize(new java.awt.Dimension(200, 100));
		ListScrollPane2.setViewportView(getJList2());
	}
	return ListScrollPane2;
}
/**
 * getNewMenuItem 
 * return NewMenuItem
 * @return javax.swing.JMenuItem
 */
private javax.swing.JMenuItem getNewMenuItem() {
	if (NewMenuItem == null) {
		NewMenuItem = new javax.swing.JMenuItem();
		NewMenuItem.setName("NewMenuItem");
		NewMenuItem.setText("New");
		NewMenuItem.setMnemonic(KeyEvent.VK_N);
		NewMenuItem.addActionListener(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{
						newMenuItem_ActionPerformed(e);
					}
				}
		);
	}
	return NewMenuItem;
}
/**
 * getOpenMenuItem 
 * return OpenMenuItem
 * @return javax.swing.JMenuItem
 */
private javax.swing.JMenuItem getOpenMenuItem() {
	if (OpenMenuItem == null) {
		OpenMenuItem = new javax.swing.JMenuItem();
		OpenMenuItem.setText("Open");
		OpenMenuItem.setName("OpenMenuItem");
		OpenMenuItem.setMnemonic(KeyEvent.VK_O);
		OpenMenuItem.addActionListener(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{
						openMenuItem_ActionPerformed(e);
					}
				}
		);
	}
	return OpenMenuItem;
}
/**
 * Project path: filled from defaultFolder, from a drop, or from a loaded file, and read by
 * generate and getXmlContents.
 */
private javax.swing.JTextField getPathTextField() {
	if (PathTextField == null) {
		PathTextField = new javax.swing.JTextField();
		PathTextField.setPreferredSize(new java.awt.Dimension(500, 25));
	}
	return PathTextField;
}
/**
 * Return the Table property value.
 * @return javax.swing.JTable
 */
private javax.swing.JTable getPropertyTable() {
	if (PropertyTable == null) {
		// PropertyTable is assigned before getTableScrollPane is called below, so that call, which
		// asks for the table again, gets this instance rather than starting another build.
		PropertyTable = new javax.swing.JTable(dataModel);
		PropertyTable.setName("PropertyTable");
		PropertyTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		// Turned off after the constructor has built the Property and Value columns, so those
		// columns, and the custom editor put on Value, survive data swaps.
		PropertyTable.setAutoCreateColumnsFromModel(false);
		PropertyTable.setRowHeight(23);
		PropertyTable.setFocusTraversalKeys(0, null);
		PropertyTable.setFocusTraversalKeys(1, null);
		getTableScrollPane().setColumnHeaderView(PropertyTable.getTableHeader());
	}
	return PropertyTable;
}
/**
 * Header of the query area holding the "Query Statement" label.
 */
private javax.swing.JPanel getQueryPanel1() {
	if (QueryPanel1 == null) {
		java.awt.GridBagConstraints constraintsQueryLabel = new java.awt.GridBagConstraints();
		constraintsQueryLabel.gridx = 0; constraintsQueryLabel.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsQueryLabel.anchor = java.awt.GridBagConstraints.WEST;
		constraintsQueryLabel.fill = java.awt.GridBagConstraints.NONE; constraintsQueryLabel.weightx = 20.0D;
		constraintsQueryLabel.ipadx = 0; constraintsQueryLabel.gridy = 0;
		QueryLabel = new javax.swing.JLabel();
		QueryLabel.setText("Query Statement");
		QueryLabel.setPreferredSize(new java.awt.Dimension(120, 20));
		QueryLabel.setHorizontalAlignment(SwingConstants.LEFT);
		QueryLabel.setName("QueryLabel");
		QueryPanel1 = new javax.swing.JPanel();
		QueryPanel1.setLayout(new java.awt.GridBagLayout());
		QueryPanel1.setName("QueryPanel1");
		QueryPanel1.setPreferredSize(new java.awt.Dimension(100, 25));
		QueryPanel1.add(QueryLabel, constraintsQueryLabel);
	}
	return QueryPanel1;
}
/**
 * Return the JTextArea property value.
 * @return javax.swing.JTextArea
 */
private javax.swing.JTextArea getQueryTextArea() {
	if (QueryTextArea == null) {
		// Created once; the key listener below changes how TAB behaves in the query text.
		QueryTextArea = new javax.swing.JTextArea();
		// TAB moves the focus instead of inserting a tab character
		QueryTextArea.addKeyListener(
				new KeyAdapter()	{
					public void keyPressed(KeyEvent ke)	{
						if(ke.getKeyCode() == KeyEvent.VK_TAB)	{
							ke.consume();
							// Any modifier, such as Shift or Ctrl, moves focus backward; a plain
							// TAB moves it forward.
							if(ke.getModifiers() > 0)	{
								QueryTextArea.transferFocusBackward();
							}	else	{
								QueryTextArea.transferFocus();
							}
						}
					}
				}
		);
	}
	return QueryTextArea;
}
/**
 * Row count follows the current data array, which is empty until a column is clicked.
 */
private int getRowCount()	{
	return data.length;
}
/**
 * getSaveAsMenuItem 
 * return SaveAsMenuItem
 * @return javax.swing.JMenuItem
 */
private javax.swing.JMenuItem getSaveAsMenuItem() {
	// Save As always asks for a file, even when one is already open.
	if (SaveAsMenuItem == null) {
		SaveAsMenuItem = new javax.swing.JMenuItem();
		SaveAsMenuItem.setName("SaveAsMenuItem");
		SaveAsMenuItem.setMnemonic(KeyEvent.VK_A);
		SaveAsMenuItem.setText("Save As");
		SaveAsMenuItem.addActionListener(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{
						saveAsMenuItem_ActionPerformed(e);
					}
				}
		);
	}
	return SaveAsMenuItem;
}
private javax.swing.JMenuItem SaveAsMenuItem = null;
/**
 * getSaveMenuItem 
 * return SaveMenuItem
 * @return javax.swing.JMenuItem
 */
private javax.swing.JMenuItem getSaveMenuItem() {
	if (SaveMenuItem == null) {
		SaveMenuItem = new javax.swing.JMenuItem();
		SaveMenuItem.setText("Save");
		SaveMenuItem.setName("SaveMenuItem");
		SaveMenuItem.setMnemonic(KeyEvent.VK_S);
		SaveMenuItem.addActionListener(
				new ActionListener()	{
					public void actionPerformed(ActionEvent e)	{
						saveMenuItem_ActionPerformed(e);
					}
				}
		);
	}
	return SaveMenuItem;
}
/**
 * Filled in setupComponents with Normal Screen first, so index 0 is Normal Screen.
 */
private javax.swing.JComboBox getScreenComboBox() {
	if (ScreenComboBox == null) {
		ScreenComboBox = new javax.swing.JComboBox();
		ScreenComboBox.setPreferredSize(new java.awt.Dimension(180, 25));
		ScreenComboBox.setBounds(new java.awt.Rectangle(5,30,180,25));
		ScreenComboBox.setName("ScreenComboBox");
	}
	return ScreenComboBox;
}
/**
 * Moves every unselected column to the selected list.
 */
private javax.swing.JButton getSelectAllButton() {
	if (SelectAllButton == null) {
		SelectAllButton = new javax.swing.JButton();
		SelectAllButton.setName("SelectAllButton");
		SelectAllButton.setPreferredSize(new java.awt.Dimension(50, 25));
		SelectAllButton.setText(">>");
		SelectAllButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					selectAllButton_ActionPerformed(e);
				}
			}
		);
	}
	return SelectAllButton;
}
/**
 * Moves only the columns highlighted in the unselected list.
 */
private javax.swing.JButton getSelectButton() {
	if (SelectButton == null) {
		SelectButton = new javax.swing.JButton();
		SelectButton.setText(" > ");
		SelectButton.setPreferredSize(new java.awt.Dimension(50, 25));
		SelectButton.setName("SelectButton");
		SelectButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					selectButton_ActionPerformed(e);
				}
			}
		);
	}
	return SelectButton;
}
private javax.swing.JScrollPane getTableScrollPane() {
	if (TableScrollPane == null) {
		TableScrollPane = new javax.swing.JScrollPane();
		TableScrollPane.setPreferredSize(new java.awt.Dimension(100, 100));
		TableScrollPane.setViewportView(getPropertyTable());
		TableScrollPane.setName("TableScrollPane");
	}
	return TableScrollPane;
}
private javax.swing.JScrollPane getTextScrollPane() {
	if (TextScrollPane == null) {
		TextScrollPane = new javax.swing.JScrollPane();
		TextScrollPane.setName("QueryTextArea");
		TextScrollPane.setPreferredSize(new java.awt.Dimension(3, 120));
		TextScrollPane.setViewportView(getQueryTextArea());
	}
	return TextScrollPane;
}
/**
 * Title text, escaped and written as the desc element of the XML.
 */
private javax.swing.JTextField getTitleTextField() {
	if (TitleTextField == null) {
		TitleTextField = new javax.swing.JTextField();
		TitleTextField.setName("TitleTextField");
		TitleTextField.setLocation(new java.awt.Point(480, 30));
		TitleTextField.setPreferredSize(new java.awt.Dimension(325, 25));
		TitleTextField.setSize(new java.awt.Dimension(325, 25));
	}
	return TitleTextField;
}
/**
 * Moves every selected column back to the unselected list.
 */
private javax.swing.JButton getUnselectAllButton() {
	if (UnselectAllButton == null) {
		UnselectAllButton = new javax.swing.JButton();
		UnselectAllButton.setName("UnselectAllButton");
		UnselectAllButton.setPreferredSize(new java.awt.Dimension(50, 25));
		UnselectAllButton.setText("<<");
		UnselectAllButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					unselectAllButton_ActionPerformed(e);
				}
			}
		);
	}
	return UnselectAllButton;
}
/**
 * Moves only the columns highlighted in the selected list back.
 */
private javax.swing.JButton getUnselectButton() {
	if (UnselectButton == null) {
		UnselectButton = new javax.swing.JButton();
		UnselectButton.setName("UnselectButton");
		UnselectButton.setPreferredSize(new java.awt.Dimension(50, 25));
		UnselectButton.setText(" < ");
		UnselectButton.addActionListener(
			new ActionListener()	{
				public void actionPerformed(ActionEvent e)	{
					unselectButton_ActionPerformed(e);
				}
			}
		);
	}
	return UnselectButton;
}
/**
 * No bounds check: row and col must fit the current data array.
 */
private Object getValueAt(int row, int col)	{
	return data[row][col];
}
/**
 * Return the WorkPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getWorkPanel1() {
	if (WorkPanel1 == null) {
		WorkPanel1 = new javax.swing.JPanel();
		WorkPanel1.setLayout(new BorderLayout());
		WorkPanel1.setName("WorkPanel1");
		WorkPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		WorkPanel1.setPreferredSize(new java.awt.Dimension(130, 150));
		WorkPanel1.add(getHeaderPanel2(), "East");
		WorkPanel1.add(getHeaderPanel1(), "Center");
	}
	return WorkPanel1;
}
/**
 * Return the WorkPanel2 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getWorkPanel2() {
	// Lower area: settings row on top, lists and property table in the middle, ID, path and
	// Generate button at the bottom.
	if (WorkPanel2 == null) {
		WorkPanel2 = new javax.swing.JPanel();
		WorkPanel2.setLayout(new BorderLayout());
		WorkPanel2.setName("WorkPanel2");
		WorkPanel2.setPreferredSize(new java.awt.Dimension(100, 450));
		WorkPanel2.add(getDetailPanel1(), "North");
		WorkPanel2.add(getDetailPanel2(), "Center");
		WorkPanel2.add(getWorkPanel3(), "South");
	}
	return WorkPanel2;
}
private javax.swing.JPanel getWorkPanel3() {
	if (WorkPanel3 == null) {
		WorkPanel3 = new javax.swing.JPanel();
		WorkPanel3.setLayout(new java.awt.BorderLayout());
		WorkPanel3.setName("WorkPanel3");
		WorkPanel3.setPreferredSize(new java.awt.Dimension(100, 80));
		WorkPanel3.add(getFooterPanel2(), "East");
		WorkPanel3.add(getFooterPanel1(), "North");
		WorkPanel3.add(getFooterPanel3(), "Center");
	}
	return WorkPanel3;
}
/**
 * Vertical split between the query area on top and the detail area below.
 */
private javax.swing.JSplitPane getWorkSplitPane() {
	if (WorkSplitPane == null) {
		WorkSplitPane = new javax.swing.JSplitPane();
		WorkSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
		WorkSplitPane.setLeftComponent(getWorkPanel1());
		WorkSplitPane.setRightComponent(getWorkPanel2());
	}
	return WorkSplitPane;
}
/**
 * Initializes connections
 */
private void initConnections() {
	// The same mouse handler serves both lists; connEtoM1 works out which list was clicked from
	// the event source.
	this.addWindowListener(windowHandler);
	getJList1().addMouseListener(mouseHandler);
	getJList2().addMouseListener(mouseHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// The close operation is set here as well, so the frame ignores the close button even when it
	// is not started through main.
	this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	this.setSize(new java.awt.Dimension(866, 713));
	this.setPreferredSize(new Dimension(150, 725));
	// Building the content pane creates every component through the lazy getters, including
	// PropertyLabel and the table columns that later steps use.
	this.setContentPane(getJPanel());
	this.setJMenuBar(getJJMenuBar());
	this.setTitle("JSPPBuilder");
	initConnections();
	// Must come after the content pane is built, because it needs the table's Value column and the
	// text fields for drop targets and defaults.
	setupComponents();
}
/**
 * newMenuItem_ActionPerformed 
 * @param e java.awt.event.ActionEvent
 */
private void newMenuItem_ActionPerformed(ActionEvent e) {
	// Offers to save only when either list holds columns; with empty lists the screen is cleared
	// without asking.
	boolean hasData = ((list1 != null && list1.size() > 0) || (list2 != null && list2.size() > 0));
	if(hasData)	{
		int reply = JOptionPane.showConfirmDialog(this, "Do you want to save change?", "Save Change", JOptionPane.YES_NO_OPTION);
		if(JOptionPane.YES_OPTION == reply)	{
			// saveFailed is cleared first so that only this save's failure counts. A cancelled
			// file chooser does not set it, so the screen is still cleared after a cancel.
			saveFailed = false;
			saveMenuItem_ActionPerformed(e);
			if(saveFailed)	{
				return;
			}
		}
	}
	// Also used by Open and by loadFile (with a null event) before reading a file.
	newContents();
}
/**
 * Resets the form to its defaults: Normal Screen, chapter 100, limit 15, an empty ID and the
 * default path. The mapper itself is kept.
 */
public void newContents()	{
	getQueryTextArea().setText("");
	getScreenComboBox().setSelectedIndex(0);
	getChapterTextField().setText("100");
	getLimitTextField().setText("15");
	getBeanTextField().setText("");
	getPathTextField().setText(defaultFolder);
	resetComponents();
	setTitle("JSPPBuilder");
	// With no current file, the next Save asks for a file name.
	curfile = null;
}
/**
 * Any reply other than Cancel goes on, but only an existing regular file is loaded. Load errors
 * are printed, and the title and current file change only after a successful load.
 */
private void openMenuItem_ActionPerformed(ActionEvent e)	{
	JFileChooser dialog = new JFileChooser();
	dialog.setDialogTitle("Open");
	dialog.setFileFilter(xmlfilter);
	if(curdir != null)	{
		dialog.setCurrentDirectory(curdir);
	}
	int reply = dialog.showOpenDialog(this);
	if(reply == JFileChooser.CANCEL_OPTION)	{
		return;
	}
	File file = dialog.getSelectedFile();
	if(file != null && file.isFile())	{
		curdir = file.getParentFile();
		// Clears the screen, and may offer to save, before loading, so the loaded file never
		// merges with the current columns.
		newMenuItem_ActionPerformed(null);
		try	{
			open(file);
			setTitle("JSPPBuilder - " + file.getName());
			curfile = file;
		}	catch(Exception ex)	{
			ex.printStackTrace();
		}
	}
}

/**
 * Writes the current XML to a chosen file; the title and current file change only after the write
 * succeeds, and a failure sets saveFailed and shows the message.
 */
private void saveAsMenuItem_ActionPerformed(ActionEvent e)	{
	JFileChooser dialog = new JFileChooser();
	dialog.setDialogTitle("Save");
	dialog.setFileFilter(xmlfilter);
	if(curdir != null)	{
		dialog.setCurrentDirectory(curdir);
	}
	int reply = dialog.showSaveDialog(this);
	// Only Cancel stops here; other replies go on with whatever file the chooser returns.
	if(reply == JFileChooser.CANCEL_OPTION)	{
		return;
	}
	File file = dialog.getSelectedFile();
	if(file != null)	{
		curdir = file.getParentFile();
		try	{
			saveAs(file);
			setTitle("JSPPBuilder - " + file.getName());
			curfile = file;
		}	catch(Exception ex)	{
			ex.printStackTrace();
			saveFailed = true;
			showStatus(ex.getMessage() == null? ex.getClass().getName() : ex.getMessage());
		}
	}
}

/**
 * Overwrites the current file without asking, or falls back to Save As when no file is set yet.
 */
private void saveMenuItem_ActionPerformed(ActionEvent e)	{
	if(curfile != null)	{
		try	{
			saveAs(curfile);
		}	catch(Exception ex)	{
			ex.printStackTrace();
			saveFailed = true;
			showStatus(ex.getMessage() == null? ex.getClass().getName() : ex.getMessage());
		}
	}	else	{
		saveAsMenuItem_ActionPerformed(null);
	}
}

/**
 * Adds all unselected columns to the end of the selected list, keeping their order, then empties
 * the unselected list.
 */
private void selectAllButton_ActionPerformed(ActionEvent e)	{
	if(list1 == null)	{
		return;
	}
	if(list2 == null)	{
		list2 = new Vector();
	}
	list2.addAll(list1);
	list1.removeAllElements();
	getJList1().setListData(list1);
	getJList2().setListData(list2);
}

private void selectButton_ActionPerformed(ActionEvent e)	{
	// Example: list1 [A, B, C] with B highlighted gives list2 [..., B] and list1 [A, C].
	Object[] items = getJList1().getSelectedValues();
	if(list2 == null)	{
		list2 = new Vector();
	}
	for(int i = 0; i < items.length; i++)	{
		list2.addElement(items[i]);
	}
	getJList2().setListData(list2);

	if(list1 == null)	{
		return;
	}
	// jList1 still shows the old list1 at this point, so its selected indexes still line up with
	// list1's elements and mark which ones to drop.
	Vector alist = new Vector();
	int isz = list1.size();
	for(int i = 0; i < isz; i++)	{
		if(!getJList1().isSelectedIndex(i))	{
			alist.addElement(list1.elementAt(i));
		}
	}
	list1 = alist;
	getJList1().setListData(list1);
}
/**
 * setupComponents
 */
private void setupComponents()	{
	// File drops on the query area load a screen file; drops on the path field only fill in the
	// path.
	getQueryTextArea().setDropTarget(new DropTarget(getQueryTextArea(), fileDropHandler));
	getPathTextField().setDropTarget(new DropTarget(getPathTextField(), dropHandler));
	getChapterTextField().setText("100");
	getLimitTextField().setText("15");
	// Only Normal and ActiveX are offered, in that order, so selecting index 0 in newContents
	// picks Normal Screen.
	getScreenComboBox().addItem(NX_SCREEN);
	getScreenComboBox().addItem(AX_SCREEN);
	// Looks the column up by its header name; this depends on the columns the table built from the
	// model in getPropertyTable.
	TableColumn valueColumn = getPropertyTable().getColumn("Value");
	valueColumn.setCellEditor(cellEditor);
    try {
		// A missing icon resource is ignored and the frame keeps the default icon.
		Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/ATLDLG.jpg"));
		setIconImage(image);
	} catch (Exception e)	{
	}
}
private void setValueAt(Object aValue, int row, int column)	{
	// The property name is the cell to the left of the edited value.
	String propname = (String) getPropertyTable().getModel().getValueAt(row, column - 1);
	Object keepValue = data[row][column];
	// The new value is stored before the column accepts it, so the old value is kept in case the
	// column rejects it.
	data[row][column] = aValue;
	if(curDBColumn != null)	{
		try {
			// The value is cast to String, which holds for the text values the Value column's
			// editor commits.
			curDBColumn.setProperty(propname, (String)aValue);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			// When the column rejects the value, its message is shown and the old cell value comes
			// back.
			data[row][column] = keepValue;
			return;
		}
	}
}
/**
 * Shows the message in an error dialog; it is used for validation messages as well as failures.
 */
private void showStatus(String msg)	{
	JOptionPane.showMessageDialog(this, msg, "Message", JOptionPane.ERROR_MESSAGE, null);
}
/**
 * Adds all selected columns to the end of the unselected list, then empties the selected list.
 */
private void unselectAllButton_ActionPerformed(ActionEvent e)	{
	if(list2 == null)	{
		return;
	}
	if(list1 == null)	{
		list1 = new Vector();
	}
	list1.addAll(list2);
	list2.removeAllElements();
	getJList1().setListData(list1);
	getJList2().setListData(list2);
}
/**
 * Same steps as moving columns to the selected list, with the two lists swapped.
 */
private void unselectButton_ActionPerformed(ActionEvent e)	{
	Object[] items = getJList2().getSelectedValues();
	if(list1 == null)	{
		list1 = new Vector();
	}
	for(int i = 0; i < items.length; i++)	{
		list1.addElement(items[i]);
	}
	getJList1().setListData(list1);

	if(list2 == null)	{
		return;
	}
	Vector alist = new Vector();
	int isz = list2.size();
	for(int i = 0; i < isz; i++)	{
		if(!getJList2().isSelectedIndex(i))	{
			alist.addElement(list2.elementAt(i));
		}
	}
	list2 = alist;
	getJList2().setListData(list2);
}
/**
 * Finds a column by exact, case-sensitive name among the mapper's fields; returns null for a null
 * name, a missing mapper or no match.
 */
DBColumn getDBColumn(String colname)	{
	if(colname == null)	{
		return null;
	}
	if(mapper == null)	{
		return null;
	}
	Vector flist = mapper.getFields();
	int isz = flist.size();
	DBColumn dbc;
	for(int i = 0; i < isz; i++)	{
		dbc = (DBColumn) flist.elementAt(i);
		if(dbc != null)	{
			if(dbc.getColumnName().equals(colname))	{
				return dbc;
			}
		}
	}
	return null;
}
/**
 * Builds the screen XML that Save writes, View Contents shows and generate hands to Generator.
 * Without a mapper, field list and selected list, only the header, query and path parts are
 * written.
 */
StringBuilder getXmlContents()	{
	// Example ID "Emp": name "emp", bean "EMPBean", link styles ending in ",emp.css"; an empty ID
	// adds no style sheet.
	String pid = getBeanTextField().getText();
	pid = pid.toLowerCase();
	StringBuilder buf = new StringBuilder();
	buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "\n");
	buf.append("<program>" + "\n");
	buf.append("\t<taglib>" + "/WEB-INF/taglibs-formcontrol.tld" + "</taglib>" + "\n");
	buf.append("\t<linkstyle>../jquery/themes/base/jquery.ui.all.css,../jquery/themes/base/jquery-ui-1.8.2.custom.css,../css/tfsstyle.css" + (pid.length() > 0? "," + pid + ".css" : "") + "</linkstyle>" + "\n");
	buf.append("\t<script>Calendar,DebugDIV");
	// The cast needs every combo item to be a ScreenType, which setupComponents ensures.
	ScreenType screenType = (ScreenType)getScreenComboBox().getSelectedItem();
	if(DX_SCREEN == screenType)	{
		buf.append(",../xgrid/dhtmlxGrid/codebase/dhtmlxcommon.js,../xgrid/dhtmlxGrid/codebase/dhtmlxgrid.js,../xgrid/dhtmlxGrid/codebase/dhtmlxgridcell.js," +
				"../xgrid/dhtmlxGrid/codebase/ext/dhtmlxgrid_pgn.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_calendar.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_cntr.js," +
				"../xgrid/dhtmlxGrid/codebase/ext/dhtmlxgrid_form.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_edit.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_date.js," +
				"../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_time.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_lookup.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_float.js," +
				"../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_acheck.js,../xgrid/dhtmlxGrid/codebase/excells/dhtmlxgrid_excell_alink.js,../xgrid/dhtmlxGrid/codebase/ext/dhtmlxgrid_markers.js");
	}
	buf.append("</script>" + "\n");
	buf.append("\t<jscript></jscript>" + "\n");
	buf.append("\t<name>" + pid + "</name>" + "\n");
	buf.append("\t<bean>" + pid.toUpperCase() + "Bean</bean>" + "\n");
	buf.append("\t<desc>" + BeanUtility.preserveXML(getTitleTextField().getText()) + "</desc>" + "\n");
	if(mapper != null)	{
		Vector flist = mapper.getFields();
		DBColumn dbc;
		if(flist != null)	{
			if(list2 != null)	{
				// Rows and columns are numbered in steps of 100: 100, 200, 300 and so on, used for
				// both the id and seqno attributes.
				final int offset = 100;
				int seqno = 0;
				int index = 0;
				// Search screen section: filter columns from the selected list come first, then
				// filter columns from the unselected list.
				buf.append("\t<screen type=\"singleform\" name=\"tfsform\" class=\"tclass ui-state-default\">\n");
				
				int isz = list2.size();
				for(int i = 0; i < isz; i++)	{
					dbc = (DBColumn)list2.elementAt(i);
					if(dbc != null)	{
						// Columns without the filter flag get no search row, although they still
						// appear in the detail section below.
						if(!dbc.isFilter())	{
							continue;
						}
						index++;
						seqno = index * offset;
						buf.append("\t\t<row id=\"" + seqno + "\" ");
						if(dbc.isOrdering())	{
							buf.append("order=\"true\" ");
						}
						buf.append("itemalign=\"" + dbc.toAlignment() + "\" ");
						buf.append("seqno=\"" + seqno + "\">\n");
						// Search inputs take the column name plus "s" as their second value, while
						// the detail section uses the plain name.
						buf.append("\t\t\t" + dbc.toXML(seqno + "", dbc.getColumnName() + "s") + "\n");
						buf.append("\t\t</row>\n");	
					}
				}
				// Example: selected [ID (filter), NAME (no filter)] and unselected [DEPT (filter)]
				// give search rows ID=100 and DEPT=200; the search button row takes 300.
				int isz1 = list1.size();
				for(int i = 0; i < isz1; i++)	{
					dbc = (DBColumn)list1.elementAt(i);
					if(dbc != null)	{
						if(!dbc.isFilter())	{
							continue;
						}
						index++;
						seqno = index * offset;
						buf.append("\t\t<row id=\"" + seqno + "\" ");
						if(dbc.isOrdering())	{
							buf.append("order=\"true\" ");
						}
						buf.append("itemalign=\"" + dbc.toAlignment() + "\" ");
						buf.append("seqno=\"" + seqno + "\">\n");
						buf.append("\t\t\t" + dbc.toXML(seqno + "", dbc.getColumnName() + "s") + "\n");
						buf.append("\t\t</row>\n");	
					}
				}
				// The search button row takes the next number after the last filter row.
				index++;
				seqno = index * offset;
				buf.append("\t\t<row id=\"" + seqno + "\" class=\"searchtableclass\" ");
				buf.append("subrowclass=\"searchrowclass\" inputcolclass=\"searchcolclass\">\n");
				buf.append("\t\t\t<button id=\"" + seqno + "\" label=\"SEARCH\" type=\"submit\" ");
				buf.append("name=\"searchButton\" class=\"ui-button-default buttonsearch\"  />\n");
				buf.append("\t\t</row>\n");	
				buf.append("\t</screen>\n");
				buf.append("\t<detail bean=\"" + pid.toUpperCase() + "ABean\" ");
				// Normal Screen has an empty type, so no type attribute is written and load maps
				// it back to that entry.
				if(screenType.type.length() > 0)	{
					buf.append("type=\"" + screenType.type + "\" ");
				}
				buf.append("name=\"detform\" insertclass=\"insertbtn\" submitclass=\"submitclass\" ");
				buf.append("resetclass=\"resetclass\" rowclass=\"drowclass\"  ");
				buf.append("class=\"dettableclass detailclass  ui-state-default\"  " );
				buf.append("detclass=\"detclass dettableclass ui-state-default\" " );
				buf.append("headclass=\"hclass ui-state-active\" "  );
				buf.append("defaultmode=\"entry\" defaultrow=\"15\" seqno=\"true\" ");
				buf.append("chapter=\"" + getChapterTextField().getText() + "\" ");
				buf.append("limit=\"" + getLimitTextField().getText() + "\" ");
				buf.append(">\n");
				// Numbering starts again at 100 for the detail columns.
				index = 0;
				int isz2 = list2.size();
				// Every selected column becomes a detail column, whether or not it is a filter.
				for(int i = 0; i < isz2; i++)	{
					dbc = (DBColumn)list2.elementAt(i);
					if(dbc != null)	{
						index++;
						seqno = index * offset;
						buf.append("\t\t<col id=\"" + seqno + "\" ");
						if(dbc.isOrdering())	{
							buf.append("order=\"true\" ");
						}
						buf.append("itemalign=\"" + dbc.toAlignment() + "\" ");
						buf.append("seqno=\"" + seqno + "\">\n");
						buf.append("\t\t\t" + dbc.toXML(seqno + "", dbc.getColumnName()) + "\n");
						buf.append("\t\t</col>\n");	
					}
				}
				buf.append("\t</detail>\n");
			}
		}
	}
	buf.append("\t<query-statement>\n");
	// The query is escaped through preserveXML, so load reads back the same text.
	buf.append("\t\t" + BeanUtility.preserveXML(getQueryTextArea().getText()) + "\n");
	buf.append("\t</query-statement>\n");
	// The project path, like chapter and limit, is written without escaping.
	buf.append("\t<project-path>" + getPathTextField().getText() + "</project-path>\n");
	buf.append("</program>" + "\n");
	return buf;
}
/**
 * Opens a database connection with the settings of the connection dialog.
 */
protected Connection getConnection() throws Exception {
	// Reads every setting straight from the dialog's fields, then loads the driver class by name
	// before asking DriverManager for the connection.
	String driver = getConnectionDialog().getDriverTextField().getText();
	String user = getConnectionDialog().getUserTextField().getText();
	String password = new String(getConnectionDialog().getPasswordTextField().getPassword());
	String url = getConnectionDialog().getURLTextField().getText();
	Class.forName(driver);
	// A new connection is opened on every call and passed to the caller; execute hands it to the
	// mapper.
	Connection conn = DriverManager.getConnection(url, user, password);
	return conn;
}
/**
 * Validates the screen input.
 */
protected boolean validScreenInput()	{
	// Checks run in order and stop at the first failure: ID, path, an existing mapper, then at
	// least one selected column. A failed text field check also moves focus to that field.
	if(getBeanTextField().getText().trim().length() <= 0)	{
		showStatus("Application ID is undefined");
		getBeanTextField().requestFocus();
		return false;
	}
	if(getPathTextField().getText().trim().length() <= 0)	{
		showStatus("Path Name is undefined");
		getPathTextField().requestFocus();
		return false;
	}
	if(mapper == null)	{
		showStatus("No attribute fields found");
		return false;
	}
	if(list2 == null || list2.size() <= 0)	{
		showStatus("No fields selected found");
		return false;
	}
	return true;
}

/**
 * Shows the event topic followed by an overwrite question; only Yes returns true, while No or
 * closing the dialog returns false.
 */
@Override
public boolean isConfirm(ConfirmEvent event) {
	int reply = JOptionPane.showConfirmDialog(this, event.getTopic() + " is existing. overwrite?", "Overwrite", JOptionPane.YES_NO_OPTION);
	if(reply == JOptionPane.YES_OPTION)	{
		return true;
	}
	return false;
}
/**
 * Fills the form from a saved screen XML. The top-level name, desc, query and path are applied
 * when present. Screen type, chapter and the two column lists are restored only when a detail
 * section exists.
 */
public void load(InputStream is) throws Exception	{
	// JGenerator parses the stream; its fhat, detlist and scrlist hold the top-level values, the
	// detail sections and the search screen sections.
	JGenerator gener = new JGenerator();
	gener.loadXML(is);
	gener.fetchElements();

	//---- extract the program--------------------------------------
	String value = (String) gener.fhat.get("name");
	// Each missing value leaves its field as it was; callers clear the form first.
	if(value != null)	{
		getBeanTextField().setText(value);
	}
	value = (String) gener.fhat.get("desc");
	if(value != null)	{
		getTitleTextField().setText(value);
	}
	value = (String) gener.fhat.get("query-statement");
	if(value != null)	{
		getQueryTextArea().setText(value);
	}
	value = (String) gener.fhat.get("project-path");
	if(value != null)	{
		getPathTextField().setText(value);
	}
	//---- extract attributes for detailing ------------------------------------
	if(gener.detlist.size() > 0)	{
		// Only the first detail section is read.
		Hashtable scrhat = (Hashtable)gener.detlist.elementAt(0);
		if(scrhat != null)	{
			String atype = (String)scrhat.get("type");
			if(atype == null)	{
				atype = "";
			}
			// Selects the screen type whose code matches; with no match the current selection
			// stays.
			int isz = getScreenComboBox().getItemCount();
			for(int i = 0; i < isz; i++)	{
				ScreenType scr = (ScreenType) getScreenComboBox().getItemAt(i);
				if(atype.equals(scr.type))	{
					getScreenComboBox().setSelectedIndex(i);
					break;
				}
			}
			value = (String) scrhat.get("chapter");
			if(value != null)	{
				getChapterTextField().setText(value);
			}
			// Reuses or creates the mapper and gives it the same settings as execute, but without
			// a connection or a query.
			if(mapper == null)	{
				mapper = new BeanMapper();
			}
			mapper.setInsertMethod(false);
			mapper.setPackageName("com.fs.bean");
			if(list1 == null)	{
				list1 = new Vector();
			}
			if(list2 == null)	{
				list2 = new Vector();
			}
			// Both lists are emptied in place before they are rebuilt.
			list1.clear();
			list2.clear();
			Vector inputs;
			Vector scrvec = (Vector)scrhat.get("detail");
			if(scrvec != null)	{
				Hashtable rowhat;
				int isz1 = scrvec.size();
				for(int i = 0; i < isz1; i++)	{
					rowhat = (Hashtable)scrvec.get(i);
					inputs = (Vector)rowhat.get("input");
					// Each detail column's first input becomes a DBColumn; it is registered with
					// the mapper and added to the selected list.
					if(inputs != null && inputs.size() > 0)	{
						Hashtable inhat = (Hashtable)inputs.get(0);
						BeanInput input = new BeanInput(inhat);
						DBColumn dbc = input.pareseDBColumn();
						mapper.addDBColumn(dbc);
						list2.add(dbc);
					}
				}
			}
			getJList2().setListData(list2);
			getJList2().setAutoscrolls(true);
			//---- extract attributes for quering ------------------------------------
			if(gener.scrlist.size() > 0)	{
				// Search rows whose column is already selected are skipped; the others go to the
				// unselected list without being added to the mapper.
				scrhat = (Hashtable)gener.scrlist.elementAt(0);
				if(scrhat != null)	{
					scrvec = (Vector)scrhat.get("screen");
					if(scrvec != null)	{
						Hashtable rowhat;
						int isz1 = scrvec.size();
						for(int i = 0; i < isz1; i++)	{
							rowhat = (Hashtable)scrvec.get(i);
							inputs = (Vector)rowhat.get("input");
							if(inputs != null && inputs.size() > 0)	{
								Hashtable inhat = (Hashtable)inputs.get(0);
								BeanInput input = new BeanInput(inhat);
								DBColumn dbc = input.pareseDBColumn();
								// Name match is exact. Example: detail [ID, NAME] with search rows
								// [ID, DEPT] gives selected [ID, NAME] and unselected [DEPT].
								boolean found = false;
								int ksz = list2.size();
								for(int k = 0; k < ksz; k++)	{
									DBColumn col = (DBColumn)list2.get(k);
									if(col.getColumnName().equals(dbc.getColumnName()))	{
										found = true;
										break;
									}
								}
								if(!found)	{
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
	}	// endif detlist.size() > 0
}
/**
 * Same steps as the Open menu without a chooser: remember the directory, clear the form (which may
 * offer to save), then load. Load errors are only printed.
 */
public void loadFile(File file) throws Exception	{
	curdir = file.getParentFile();
	newMenuItem_ActionPerformed(null);
	try	{
		open(file);
		setTitle("JSPPBuilder - " + file.getName());
		curfile = file;
	}	catch(Exception ex)	{
		ex.printStackTrace();
	}
}
/**
 * Wraps the name in a File and loads it like the File version.
 */
public void loadFile(String fileName) throws Exception	{
	loadFile(new File(fileName));
}
/**
 * Opens a stream on the file and passes it to load.
 */
public void open(File file) throws Exception	{
	load(new FileInputStream(file));
}
/**
 * Wraps the name in a File and opens it like the File version.
 */
public void open(String fileName) throws Exception	{
	open(new File(fileName));
}
/**
 * Both JLists get the same empty Vector until they are refilled.
 */
public void resetComponents()	{
	Vector vec = new Vector();
	getJList1().setListData(vec);
	getJList2().setListData(vec);
	// A new empty array plus updateUI clears the property table, since the model fires no events.
	data = new Object[][]	{};
	getPropertyTable().updateUI();
	PropertyLabel.setText("Properties");
	// The lists are cleared in place, so the list1 and list2 references stay the same.
	if(list1 != null)	{
		list1.clear();
	}
	if(list2 != null)	{
		list2.clear();
	}
}
/**
 * A null file is ignored. Otherwise the file is created or overwritten with the current XML and a
 * trailing line break; write errors reach the caller, which sets saveFailed.
 */
public void saveAs(File file) throws Exception	{
	if(file != null)	{
		curdir = file.getParentFile();
		System.out.println("saving : " + file);
		PrintStream ps = new PrintStream(new FileOutputStream(file));
		ps.println(getXmlContents());
		ps.close();
	}
}
}
