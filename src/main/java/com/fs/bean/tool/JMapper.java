/*
 * A window that reads a table's columns over JDBC, lets the user choose fields and pair each table
 * field with bean schema fields, and generates a data bean class through BeanMapper. Every button
 * and menu item reports to one shared listener that dispatches by event source. State moves
 * through four list models (unselected, selected, bean fields, mappings) and the current mapper.
 * Generate feeds them all to the mapper, writes the class, keeps the mapper in maplist and resets
 * the lists. Finish then combines everything in maplist into one mapper class.
 */
package com.fs.bean.tool;

import com.fs.bean.gener.BeanSchemaInterface;
import com.fs.bean.util.GlobalVariable;
import com.fs.interfaces.VersionInterface;

import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/* The Swing counterpart of the AWT Mapper: maps table fields to bean fields, writes the data bean and the mapper class. */
@SuppressWarnings("serial")
public class JMapper extends JFrame implements VersionInterface {

	/**
	 * Printed at startup, returned by fetchVersion, and written as the "#" header line of saved
	 * map files.
	 */
	private String version = "$Revision: 1.1 $";

	private JTextField UserEdit = new JTextField();
	private JPasswordField PasswordEdit = new JPasswordField();
	private JTextField URLEdit = new JTextField();
	private JTextField DriverEdit = new JTextField();
	private JTextField TableEdit = new JTextField();
	private JTextField BeanEdit = new JTextField();
	private JTextField KeyEdit = new JTextField();
	private JTextField PackageEdit = new JTextField();
	private JTextField BeanNameEdit = new JTextField();
	private JTextField PathEdit = new JTextField();
	private JLabel StatusLabel = new JLabel();

	// Nonselected Field, Field Selected, Bean Field, Map Field
	private DefaultListModel fieldModel = new DefaultListModel();
	private DefaultListModel selectedModel = new DefaultListModel();
	private DefaultListModel beanModel = new DefaultListModel();
	private DefaultListModel mapModel = new DefaultListModel();
	private JList FieldList = new JList(fieldModel);
	private JList SelectedList = new JList(selectedModel);
	private JList BeanFieldList = new JList(beanModel);
	private JList MapFieldList = new JList(mapModel);

	/**
	 * The handler must be declared above the button fields: field initializers run in textual
	 * order, and button() registers the handler while each button is built. Each source matches
	 * exactly one branch, and paired button and menu item sources share a branch.
	 */
	private ActionListener handler = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			Object src = e.getSource();
			if (src == QueryButton) queryButton_ActionPerformed(e);
			if (src == ExploreButton) exploreButton_ActionPerformed(e);
			if (src == DefineButton || src == DefineFieldItem) defineButton_ActionPerformed(e);
			if (src == SchemaButton || src == DefinedSchemaItem) schemaButton_ActionPerformed(e);
			if (src == LoadfileButton || src == LoadMapFieldItem) loadfileButton_ActionPerformed(e);
			if (src == SaveMapFieldItem) saveMapFieldItem_ActionPerformed(e);
			if (src == ExitMenuItem) exitMenuItem_ActionPerformed(e);
			if (src == FieldSelectButton) fieldSelectButton_ActionPerformed(e);
			if (src == FieldUnselectButton) fieldUnselectButton_ActionPerformed(e);
			if (src == FieldSelectAllButton) fieldSelectAllButton_ActionPerformed(e);
			if (src == FieldUnselectAllButton) fieldUnselectAllButton_ActionPerformed(e);
			if (src == SelectButton) selectButton_ActionPerformed(e);
			if (src == UnselectButton) unselectButton_ActionPerformed(e);
			if (src == RemoveAllButton) removeAllButton_ActionPerformed(e);
			if (src == GenerateButton) generateButton_ActionPerformed(e);
			if (src == FinishButton) finishButton_ActionPerformed(e);
		}
	};

	private JButton QueryButton = button("Query");
	private JButton ExploreButton = button("Explore");
	private JButton DefineButton = button("Define Field");
	private JButton SchemaButton = button("Define Schema");
	private JButton LoadfileButton = button("Load File");
	private JButton FieldSelectButton = button(">");
	private JButton FieldUnselectButton = button("<");
	private JButton FieldSelectAllButton = button(">>");
	private JButton FieldUnselectAllButton = button("<<");
	private JButton SelectButton = button(">");
	private JButton UnselectButton = button("<");
	private JButton RemoveAllButton = button("<<");
	private JButton GenerateButton = button(" Generate ");
	private JButton FinishButton = button("   Finish   ");
	private JMenuItem DefineFieldItem = button(new JMenuItem("Defined Fields"));
	private JMenuItem DefinedSchemaItem = button(new JMenuItem("Defined Schema"));
	private JMenuItem LoadMapFieldItem = button(new JMenuItem("Load Map Field"));
	private JMenuItem SaveMapFieldItem = button(new JMenuItem("Save Map Field"));
	private JMenuItem ExitMenuItem = button(new JMenuItem("Exit"));

	private BeanMapper mapper = null;
	private Vector maplist = new Vector();
	private JFieldDialog fieldDialog = null;
	private JFieldDialog schemaDialog = null;
	private JInputDialog inputDialog = null;

	public JMapper() {
		super();
		initialize();
	}

	/**
	 * Zero margins let short captions such as ">>" fit the 45-pixel buttons.
	 */
	private JButton button(String text) {
		JButton button = button(new JButton(text));
		button.setMargin(new Insets(0, 0, 0, 0));
		return button;
	}

	private <T extends AbstractButton> T button(T button) {
		button.addActionListener(handler);
		return button;
	}

	/**
	 * The panes use a null layout, so every component is sized and placed only by these absolute
	 * bounds.
	 */
	private static <T extends JComponent> T place(Container pane, T comp, int x, int y, int w, int h) {
		comp.setBounds(x, y, w, h);
		pane.add(comp);
		return comp;
	}

	private static JPanel group(Container pane, int x, int y, int w, int h) {
		JPanel panel = place(pane, new JPanel(null), x, y, w, h);
		panel.setBorder(BorderFactory.createEtchedBorder());
		return panel;
	}

	private void initialize() {
		System.out.println(getClass().getName() + " version " + version);
		setName("JMapper");
		setTitle("Mapper Utility");
		setResizable(false);
		// The window is not resizable because the absolute bounds below assume this 800 by 555
		// size.
		setSize(800, 555);
		JMenu menu = new JMenu("Menu");
		menu.add(DefineFieldItem);
		menu.add(DefinedSchemaItem);
		menu.addSeparator();
		menu.add(LoadMapFieldItem);
		menu.add(SaveMapFieldItem);
		menu.addSeparator();
		menu.add(ExitMenuItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
		JPanel pane = new JPanel(null);
		setContentPane(pane);

		JPanel p1 = group(pane, 2, 1, 790, 137);
		place(p1, new JLabel("User"), 10, 5, 60, 23);
		place(p1, UserEdit, 75, 5, 100, 23);
		place(p1, new JLabel("Password"), 185, 5, 75, 23);
		place(p1, PasswordEdit, 260, 5, 115, 23);
		place(p1, new JLabel("URL"), 10, 35, 60, 23);
		place(p1, URLEdit, 75, 35, 300, 23);
		place(p1, new JLabel("Driver"), 10, 65, 60, 23);
		place(p1, DriverEdit, 75, 65, 300, 23);
		place(p1, new JLabel("Table"), 10, 95, 60, 23);
		place(p1, TableEdit, 75, 95, 100, 23);
		place(p1, QueryButton, 190, 95, 80, 23);
		place(p1, new JLabel("Bean"), 383, 95, 40, 23);
		place(p1, BeanEdit, 425, 95, 200, 23);
		place(p1, ExploreButton, 634, 95, 80, 23);
		place(p1, DefineButton, 634, 5, 130, 23);
		place(p1, SchemaButton, 634, 35, 130, 23);
		place(p1, LoadfileButton, 634, 65, 130, 23);

		JPanel p2 = group(pane, 2, 138, 790, 288);
		place(p2, new JLabel("Nonselected Field"), 5, 5, 140, 22);
		place(p2, new JScrollPane(FieldList), 5, 28, 140, 235);
		place(p2, FieldSelectButton, 153, 57, 45, 22);
		place(p2, FieldUnselectButton, 153, 98, 45, 22);
		place(p2, FieldSelectAllButton, 153, 145, 45, 22);
		place(p2, FieldUnselectAllButton, 153, 188, 45, 22);
		place(p2, new JLabel("Field Selected"), 210, 5, 140, 22);
		place(p2, new JScrollPane(SelectedList), 210, 28, 140, 235);
		place(p2, new JLabel("Bean Field"), 360, 5, 140, 22);
		place(p2, new JScrollPane(BeanFieldList), 360, 28, 140, 235);
		place(p2, SelectButton, 508, 52, 45, 23);
		place(p2, UnselectButton, 508, 99, 45, 23);
		place(p2, RemoveAllButton, 508, 149, 45, 23);
		place(p2, new JLabel("Map Field"), 560, 5, 200, 22);
		place(p2, new JScrollPane(MapFieldList), 560, 28, 220, 235);
		// Single selection matches selectButton, which maps exactly one table field through
		// getSelectedValue.
		SelectedList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JPanel p3 = group(pane, 2, 426, 790, 35);
		place(p3, new JLabel("Keys"), 5, 6, 40, 23);
		place(p3, KeyEdit, 45, 6, 200, 23);
		place(p3, new JLabel("Package"), 262, 6, 60, 23);
		place(p3, PackageEdit, 322, 6, 200, 23);
		place(p3, new JLabel("Bean Name"), 525, 6, 85, 23);
		place(p3, BeanNameEdit, 610, 6, 175, 23);

		JPanel p4 = group(pane, 2, 463, 790, 35);
		place(p4, new JLabel("Folder"), 5, 6, 45, 23);
		place(p4, PathEdit, 50, 6, 500, 23);
		place(p4, GenerateButton, 555, 6, 90, 23);
		place(p4, FinishButton, 690, 6, 90, 23);

		place(pane, StatusLabel, 5, 500, 780, 23).setForeground(java.awt.Color.red);

		// Connection defaults are filled when the window opens, so values typed before it opens
		// would be overwritten.
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				connEtoW1(e);
			}
		});
	}

	/**
	 * Fills the connection fields from GlobalVariable.
	 */
	private void connEtoW1(WindowEvent e) {
		// Each variable is cast to String; only missing (null) variables leave a field as it is.
		String user = (String) GlobalVariable.getVariable("USER");
		String password = (String) GlobalVariable.getVariable("PASSWORD");
		String url = (String) GlobalVariable.getVariable("URL");
		String driver = (String) GlobalVariable.getVariable("DRIVER");
		if (user != null)
			UserEdit.setText(user);
		if (password != null)
			PasswordEdit.setText(password);
		if (url != null)
			URLEdit.setText(url);
		if (driver != null)
			DriverEdit.setText(driver);
	}

	public String fetchVersion() {
		return new StringBuilder().append(JMapper.class).append("=").append(version).append("\n").toString();
	}

	protected Connection getConnection() throws Exception {
		// Loading the driver class by name lets it register with DriverManager before the
		// connection is requested.
		Class.forName(DriverEdit.getText());
		return DriverManager.getConnection(URLEdit.getText(), UserEdit.getText(), new String(PasswordEdit.getPassword()));
	}

	/**
	 * Each dialog is created once and reused, so its entries persist between openings; Generate
	 * reads this dialog's list and then clears it.
	 */
	private JFieldDialog getFieldDialog() {
		if (fieldDialog == null)
			fieldDialog = new JFieldDialog(this);
		return fieldDialog;
	}

	private JFieldDialog getSchemaDialog() {
		if (schemaDialog == null) {
			schemaDialog = new JFieldDialog(this);
			schemaDialog.setTitle("Defined Schema");
		}
		return schemaDialog;
	}

	private JInputDialog getInputDialog() {
		if (inputDialog == null) {
			inputDialog = new JInputDialog(this);
			inputDialog.setTitle("Input Function Name");
			inputDialog.setLabel("Function Name");
		}
		return inputDialog;
	}

	/**
	 * Reads the table fields from the database and fills the field and key lists.
	 */
	public void queryButton_ActionPerformed(ActionEvent actionEvent) {
		// Checks stop at the first missing value, and its message replaces the status text.
		if (URLEdit.getText().trim().equals("")) {
			StatusLabel.setText("URL is undefined");
			return;
		}
		if (DriverEdit.getText().trim().equals("")) {
			StatusLabel.setText("Driver is undefined");
			return;
		}
		if (TableEdit.getText().trim().equals("")) {
			StatusLabel.setText("Table name is not specified");
			return;
		}
		try {
			Connection connection = getConnection();
			// An existing mapper, for example one created by Define Schema, is reused, so its
			// defined schema stays on it.
			if (mapper == null)
				mapper = new BeanMapper();
			mapper.setInsertMethod(true);
			mapper.setTableName(TableEdit.getText());
			mapper.setConnection(connection);
			mapper.setPackageName("com.fs.bean");
			// These defaults are shown in the Package and Folder fields afterwards, and Generate
			// reads those fields back, so the user can change them first.
			mapper.setDirectory("C:\\jakarta-tomcat-4.0.3\\webapps\\TIME\\WEB-INF\\classes\\com\\fs\\bean");
			mapper.process(connection);
			StringBuffer kbuf = new StringBuffer();
			fieldModel.removeAllElements();
			Vector flist = mapper.getFields();
			// Key columns are joined with commas in field order, so keys A and B give "A,B"; null
			// entries are skipped.
			for (int t = 0; t < flist.size(); t++) {
				DBColumn dbc = (DBColumn) flist.elementAt(t);
				if (dbc != null) {
					fieldModel.addElement(dbc.toString());
					if (dbc.isKeyField()) {
						if (kbuf.length() > 0)
							kbuf.append(",");
						kbuf.append(dbc.getColumnName());
					}
				}
			}
			KeyEdit.setText(kbuf.toString());
			PackageEdit.setText(mapper.getPackageName());
			PathEdit.setText(mapper.getDirectory());
			// The default bean name is the upper-cased table name plus "Data", so table "emp"
			// gives "EMPData".
			BeanNameEdit.setText(mapper.getTableName().toUpperCase() + "Data");
			StatusLabel.setText("");
		} catch (Exception ex) {
			ex.printStackTrace();
			StatusLabel.setText(ex.getMessage());
		}
	}

	/**
	 * Loads the bean class and lists its schema columns.
	 */
	public void exploreButton_ActionPerformed(ActionEvent actionEvent) {
		if (BeanEdit.getText().trim().equals("")) {
			StatusLabel.setText("Bean is undefined");
			return;
		}
		try {
			// Needs a public no-argument constructor; for a BeanSchema subclass, construction runs
			// initialize() and so fills the schema. Throwable is caught so class-loading errors
			// also reach the status line.
			Object o = Class.forName(BeanEdit.getText()).newInstance();
			if (o instanceof BeanSchemaInterface) {
				beanModel.removeAllElements();
				ResultSetMetaData met = ((BeanSchemaInterface) o).getMetaData();
				// Metadata columns are 1-based, hence the loop from 1 to the column count
				// inclusive.
				for (int t = 1; t <= met.getColumnCount(); t++) {
					String colname = met.getColumnName(t);
					if (colname != null)
						beanModel.addElement(colname);
				}
				return;
			}
			StatusLabel.setText(BeanEdit.getText() + " is not implement " + BeanSchemaInterface.class);
		} catch (Throwable ex) {
			ex.printStackTrace();
			StatusLabel.setText(ex.getMessage());
		}
	}

	public void defineButton_ActionPerformed(ActionEvent actionEvent) {
		getFieldDialog().showDialog();
	}

	/**
	 * Applies the schema defined in the schema dialog and adds its columns to the selected fields.
	 */
	public void schemaButton_ActionPerformed(ActionEvent actionEvent) {
		int reply = getSchemaDialog().showDialog();
		// Only an OK reply applies the schema; a cancel changes nothing.
		if (reply == JFieldDialog.MROK) {
			if (mapper == null) {
				mapper = new BeanMapper();
				mapper.setInsertMethod(true);
				mapper.setPackageName("com.fs.bean");
				mapper.setDirectory("C:\\jakarta-tomcat-4.0.3\\webapps\\TIME\\WEB-INF\\classes\\com\\fs\\bean");
				PackageEdit.setText(mapper.getPackageName());
				PathEdit.setText(mapper.getDirectory());
				StatusLabel.setText("");
			}
			ListModel list = getSchemaDialog().getFieldList().getModel();
			for (int t = 0; t < list.getSize(); t++) {
				// Each defined line goes to the mapper. Its schemaTable columns are then added to
				// the selected list, skipping names already there.
				mapper.definedSchema((String) list.getElementAt(t));
			}
			if (mapper.schemaTable != null) {
				Enumeration els = mapper.schemaTable.elements();
				while (els.hasMoreElements()) {
					DBColumn dbc = (DBColumn) els.nextElement();
					if (dbc != null && !selectedModel.contains(dbc.getColumnName()))
						selectedModel.addElement(dbc.getColumnName());
				}
			}
		}
	}

	private void move(JList from, DefaultListModel to) {
		// Items are appended in index order, then removed from the highest index down so earlier
		// removals do not shift later ones. For example, selecting 1 and 3 in [a,b,c,d] appends b
		// and d and leaves [a,c].
		int[] items = from.getSelectedIndices();
		DefaultListModel model = (DefaultListModel) from.getModel();
		for (int t = 0; t < items.length; t++) {
			to.addElement(model.getElementAt(items[t]));
		}
		for (int t = items.length - 1; t >= 0; t--) {
			model.remove(items[t]);
		}
	}

	private void moveAll(DefaultListModel from, DefaultListModel to) {
		// All items are appended in order after whatever the target already holds; the source is
		// emptied only after copying.
		for (int t = 0; t < from.getSize(); t++) {
			to.addElement(from.getElementAt(t));
		}
		from.removeAllElements();
	}

	public void fieldSelectButton_ActionPerformed(ActionEvent actionEvent) {
		move(FieldList, selectedModel);
	}

	public void fieldUnselectButton_ActionPerformed(ActionEvent actionEvent) {
		move(SelectedList, fieldModel);
	}

	public void fieldSelectAllButton_ActionPerformed(ActionEvent actionEvent) {
		moveAll(fieldModel, selectedModel);
	}

	public void fieldUnselectAllButton_ActionPerformed(ActionEvent actionEvent) {
		moveAll(selectedModel, fieldModel);
	}

	/**
	 * Maps the selected table field to the selected bean fields; several bean fields
	 * are wrapped in a function whose name is asked for.
	 */
	public void selectButton_ActionPerformed(ActionEvent actionEvent) {
		// One bean field gives "DBF=bf". Several bean fields ask for a function name and give
		// "DBF=fn(a,b)", and no bean field gives "DBF=". A table field that is already mapped
		// keeps its first entry, and the bean selection is left in place.
		String dbf = (String) SelectedList.getSelectedValue();
		List scmf = BeanFieldList.getSelectedValuesList();
		if (dbf != null) {
			StringBuffer buf = new StringBuffer();
			boolean fflag = scmf.size() > 1;
			if (fflag) {
				int reply = getInputDialog().showDialog();
				if (reply != JInputDialog.MROK)
					return;
				buf.append(getInputDialog().getText().trim());
				buf.append("(");
			}
			for (int t = 0; t < scmf.size(); t++) {
				if (t > 0)
					buf.append(",");
				buf.append(scmf.get(t));
			}
			if (fflag)
				buf.append(")");
			for (int t = 0; t < mapModel.getSize(); t++) {
				String self = (String) mapModel.getElementAt(t);
				// compare table field
				if (self.substring(0, self.indexOf("=")).equals(dbf))
					return;
			}
			mapModel.addElement(dbf + "=" + buf.toString());
			BeanFieldList.clearSelection();
		}
	}

	public void unselectButton_ActionPerformed(ActionEvent actionEvent) {
		int[] items = MapFieldList.getSelectedIndices();
		// Removing from the highest index down keeps the remaining selected indices valid.
		for (int t = items.length - 1; t >= 0; t--) {
			mapModel.remove(items[t]);
		}
	}

	public void removeAllButton_ActionPerformed(ActionEvent actionEvent) {
		mapModel.removeAllElements();
	}

	/**
	 * Loads the map field list from a file; blank lines and lines starting with '#' are skipped.
	 */
	public void loadfileButton_ActionPerformed(ActionEvent actionEvent) {
		JFileChooser dialog = new JFileChooser();
		dialog.setDialogTitle("Open");
		if (dialog.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		File file = dialog.getSelectedFile();
		try {
			System.out.println("loading " + file);
			// The list is cleared before reading, so on a read error it holds only the lines read
			// so far.
			mapModel.removeAllElements();
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			String line = br.readLine();
			while (line != null) {
				// A line is a comment only when '#' is its very first character; kept lines are
				// stored untrimmed.
				if (!line.trim().equals("") && line.charAt(0) != '#') {
					mapModel.addElement(line);
				}
				line = br.readLine();
			}
			br.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			StatusLabel.setText(ex.getMessage());
		}
	}

	/**
	 * Saves the map field list to a file.
	 */
	public void saveMapFieldItem_ActionPerformed(ActionEvent actionEvent) {
		if (mapModel.getSize() > 0) {
			JFileChooser dialog = new JFileChooser();
			dialog.setDialogTitle("Save");
			if (dialog.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
				return;
			File file = dialog.getSelectedFile();
			try {
				PrintStream ps = new PrintStream(new FileOutputStream(file));
				// The header starts with "#", so loading the file back skips it.
				ps.println("# " + version);
				for (int t = 0; t < mapModel.getSize(); t++) {
					ps.println(mapModel.getElementAt(t));
				}
				ps.close();
				System.out.println("saving " + file);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Generates the bean class from the current field selection and mapping.
	 */
	public void generateButton_ActionPerformed(ActionEvent actionEvent) {
		// Nothing happens without a mapper, that is, before a successful Query or Define Schema.
		// Mappings go in first, then the selected fields, the defined fields and the keys, and
		// only then the names and folder from the edit fields.
		if (mapper != null) {
			try {
				for (int t = 0; t < mapModel.getSize(); t++) {
					mapper.mapping((String) mapModel.getElementAt(t));
				}
				for (int t = 0; t < selectedModel.getSize(); t++) {
					mapper.addField((String) selectedModel.getElementAt(t));
				}
				ListModel list = getFieldDialog().getFieldList().getModel();
				for (int t = 0; t < list.getSize(); t++) {
					mapper.definedField((String) list.getElementAt(t));
				}
				mapper.definedKeys(KeyEdit.getText());
				mapper.setInsertMethod(true);
				mapper.setMapClass(BeanEdit.getText());
				mapper.setClassName(BeanNameEdit.getText());
				mapper.setDirectory(PathEdit.getText());
				mapper.setPackageName(PackageEdit.getText());
				mapper.createClass();
				mapper.save();
				// The mapper is kept for Finish. The lists and field dialog are reset for the next
				// table, while the bean, key and name fields keep their text.
				maplist.addElement(mapper);
				selectedModel.removeAllElements();
				fieldModel.removeAllElements();
				mapModel.removeAllElements();
				getFieldDialog().clear();
				StatusLabel.setText("generate " + mapper.getPackageName() + "." + mapper.getClassName() + ".java completed");
				// Clearing the mapper makes the next Query or Define Schema start a new one.
				// Because an exception skips this line, the same mapper stays in use after a
				// failure.
				mapper = null;
			} catch (Exception ex) {
				ex.printStackTrace();
				StatusLabel.setText(ex.getMessage());
			}
		}
	}

	/**
	 * Generates the mapper class for all generated beans.
	 */
	public void finishButton_ActionPerformed(ActionEvent actionEvent) {
		try {
			if (maplist.size() > 0) {
				// The first generated mapper becomes the base, and every later bean is added by
				// its package-qualified class name.
				BeanMapper bmp = (BeanMapper) maplist.elementAt(0);
				for (int t = 1; t < maplist.size(); t++) {
					BeanMapper map = (BeanMapper) maplist.elementAt(t);
					bmp.addMapClass(map.getPackageName() + "." + map.getClassName());
				}
				bmp.createMapClass();
				bmp.saveMapper();
				StatusLabel.setText("generate " + bmp.getMapClass() + "Mapper.java completed");
			}
			// The list is cleared only after a successful save or when it is empty; an exception
			// leaves it intact so Finish can be run again.
			maplist.removeAllElements();
			mapper = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			StatusLabel.setText(ex.getMessage());
		}
	}

	public void exitMenuItem_ActionPerformed(ActionEvent actionEvent) {
		dispose();
		// Exiting ends the whole JVM, not just this window.
		System.exit(0);
	}
}
