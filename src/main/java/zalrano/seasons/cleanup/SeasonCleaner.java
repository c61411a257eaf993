package zalrano.seasons.cleanup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Standalone window listing folders that hold seasons data, each as a check box paired with the
 * deletion pattern that fits it.
 */
public class SeasonCleaner extends JFrame
{
	ArrayList<FileCheckBox> client;//can be null, existing if there was a client folder with seasons data
	ArrayList<FileCheckBox> server;//can be null, existing if there was a server or saves with seasons data
	ArrayList<FileCheckBox> config;//can be null, existing if there was a config folder with a Seasons folder with contents
	/**
	 * Holds only the groups that were found, in client, server, config order; stays null when none
	 * were found, and deleteSelected iterates it directly.
	 */
	ArrayList<ArrayList<FileCheckBox>> combined;
	
	/**
	 * Deletes the file or folder passed (recursively if directory)<br>
	 * the caller takes further action with the list of failure points
	 */
	public static final boolean recursiveDelete(File file, List<File> fails)
	{
		// A missing file counts as deleted, so it never lands in fails.
		if(!file.exists())return true;
		boolean delete = true;
		if(file.isDirectory())
		{
			File[] subs = file.listFiles();
			for(File sub : subs)
			{
				// Keep going after a failed child so every failure is collected, not just the
				// first.
				if(!recursiveDelete(sub, fails))
					delete = false;
			}
		}
		// A directory is only removed once all its children went, so a locked file inside a folder
		// yields two entries in fails: the file, then the folder.
		if(delete)
			delete = file.delete();
		if(!delete)
			fails.add(file);
		return delete;
	}
	/**
	 * Checks for the seasons data file in the level.dat folder
	 */
	public static boolean folderHasWorldlySeasonsSettings(File file)
	{
		// A folder counts only if SeasonsData.dat sits directly inside it.
		File test = new File(file, "SeasonsData.dat");
		if(test.exists())
			return true;
		return false;
	}
	
	static class WorldlyDeletionPattern implements IDeletionPattern
	{
		@Override
		public ArrayList<File> deleteSeasonsSettings(File file)
		{
			boolean gotEverything = true;
			ArrayList<File> errors = new ArrayList<File>();
			//delete the master data file
			{
				File test = new File(file, "SeasonsData.dat");
				if(test.exists())
				{
					if(!test.delete())
					{
						gotEverything = false;
						errors.add(test);
					}
				}
			}
			//delete the associated file store data (should recode to delete all files there... ie remove old situations
			for(File each : file.listFiles())
			{
				// One level down only: each direct child's SeasonsData.dat. A plain file as child
				// gives a path that doesn't exist and is skipped.
				File test = new File(each, "SeasonsData.dat");
				if(test.exists())
				{
					if(!test.delete())
					{
						gotEverything = false;
						errors.add(test);
					}
				}
			}
			// null means full success; a returned list always holds at least one entry.
			return gotEverything ? null : errors;
		}
		
	}
	
	static class ConfigFolderDeletionPattern implements IDeletionPattern
	{
		@Override
		public ArrayList<File> deleteSeasonsSettings(File from)
		{
			ArrayList<File> errors = new ArrayList<File>();
			// Removes the folder itself too, not just its contents.
			boolean gotItAll = SeasonCleaner.recursiveDelete(from, errors);
			return gotItAll ? null : errors;
		}
	}
	
	/**
	 * Returns the client save folders that hold seasons data.<br>
	 * Returns null if there is no saves folder.
	 */
	public static ArrayList<File> getSaveFolder_Client()
	{
		Path currentRelativePath = Paths.get("");
		File current = currentRelativePath.toFile().getAbsoluteFile();
		File main = current.getParentFile();
		
		File clientSaves = new File(main, "saves");
		// null means there is no saves folder; an empty list adds no group either.
		if(!clientSaves.exists() || !clientSaves.isDirectory())
			return null;
		
		ArrayList<File> ret = new ArrayList();
		File[] subs = clientSaves.listFiles();
		for(File sub : subs)
		{
			// Each direct subfolder is a candidate world; deeper folders are not searched.
			if(sub.isDirectory() && folderHasWorldlySeasonsSettings(sub))
				ret.add(sub);
		}
		return ret;
	}
	/**
	 * Returns the server world folders that hold seasons data.<br>
	 * Returns null if the server folder doesn't exist.
	 */
	public static ArrayList<File> getSaveFolder_Server()
	{
		Path currentRelativePath = Paths.get("");
		// getAbsoluteFile is needed because the empty relative path has no parent of its own; main
		// is the parent of the working directory.
		File current = currentRelativePath.toFile().getAbsoluteFile();
		File main = current.getParentFile();
		
		if(!main.exists() || !main.isDirectory())
			return null;
		
		ArrayList<File> ret = new ArrayList();
		File[] subs = main.listFiles();
		for(File sub : subs)
		{
			// Every direct subfolder of that parent holding SeasonsData.dat is treated as a world.
			if(sub.isDirectory() && folderHasWorldlySeasonsSettings(sub))
				ret.add(sub);
		}
		return ret;
	}
	/**
	 * Returns the Seasons config folder as the only entry of the collection.<br>
	 * Returns null if there is no such folder.
	 */
	public static ArrayList<File> getSaveFolder_Config()
	{
		Path currentRelativePath = Paths.get("");
		File current = currentRelativePath.toFile().getAbsoluteFile();
		File main = current.getParentFile();
		
		File config = new File(main, "config");
		if(!config.exists() || !config.isDirectory())
			return null;
		
		// Only config/Seasons is offered, never the whole config folder.
		config = new File(config, "Seasons");
		if(!config.exists() || !config.isDirectory())
			return null;
		
		ArrayList<File> ret = new ArrayList(1);
		ret.add(config);
		return ret;
	}
	
	public static void main(String[] args)
	{
		new SeasonCleaner();
	}
	
	
	SeasonCleaner()
	{
		super("The Seasons Mod Data Cleaner");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Each may be null or empty; such a group gets no check boxes and no entry in combined.
		ArrayList<File> client = getSaveFolder_Client(), server = getSaveFolder_Server(), config = getSaveFolder_Config();
		
		// World folders only lose their SeasonsData.dat files.
		IDeletionPattern deleter = new WorldlyDeletionPattern();
		JPanel window = new JPanel(new GridLayout(0, 1));
		JScrollPane scroll = new JScrollPane(window);
		scroll.setPreferredSize(new Dimension(500, 300));
		boolean addedAny = false;
		if(client != null && !client.isEmpty())
		{
			this.client = new ArrayList(client.size());
			for(File each : client)
				this.client.add(new FileCheckBox(deleter, each, true));
			client = null;//no reason to assume it'll be used
			
			CheckBoxList list = new CheckBoxList();
			list.setListData(this.client.toArray());
			list.setBorder(BorderFactory.createTitledBorder("Client saves"));
			window.add(list);
			
			// Initial capacity counts the groups still possible from here: 3, then 2, then 1.
			if(combined == null)
				combined = new ArrayList(3);
			combined.add(this.client);
			addedAny = true;
		}
		if(server != null && !server.isEmpty())
		{
			this.server = new ArrayList(server.size());
			for(File each : server)
				this.server.add(new FileCheckBox(deleter, each, true));
			server = null;//no reason to assume it'll be used
			
			CheckBoxList list = new CheckBoxList();
			list.setListData(this.server.toArray());
			list.setBorder(BorderFactory.createTitledBorder("Server worlds"));
			window.add(list);
			
			if(combined == null)
				combined = new ArrayList(2);
			combined.add(this.server);
			addedAny = true;
		}
		if(config != null)
		{
			this.config = new ArrayList(config.size());
			// Switched only after the client and server boxes exist, so those keep the world
			// pattern and only config gets the whole-folder delete.
			deleter = new ConfigFolderDeletionPattern();
			for(File each : config)
				this.config.add(new FileCheckBox(deleter, each, true));
			config = null;//no reason to assume it'll be used
			
			CheckBoxList list = new CheckBoxList();
			list.setListData(this.config.toArray());
			list.setBorder(BorderFactory.createTitledBorder("Config"));
			window.add(list);
			
			if(combined == null)
				combined = new ArrayList(1);
			combined.add(this.config);
			addedAny = true;
		}
		if(!addedAny)
		{
			// Shown only when no group was found.
			JLabel nothing = new JLabel("Found nothing to clean.", JLabel.CENTER);
			Container self = getContentPane();
			nothing.setPreferredSize(new Dimension(300, 100));
			self.add(nothing, BorderLayout.CENTER);
			this.pack();
		}
		else
		{
			JButton delete = new JButton("Delete selected");
			delete.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ArrayList<File> fails = new ArrayList<File>();
					String report = "Deleted the selected data.";
					if(!deleteSelected(fails))
					{
						report = "Could not delete:";
						for(File each : fails)
							report += "\n" + each;
					}
					JOptionPane.showMessageDialog(SeasonCleaner.this, report);
				}
			});
			getContentPane().add(scroll, BorderLayout.CENTER);
			getContentPane().add(delete, BorderLayout.SOUTH);
			this.pack();
		}
		this.setLocationRelativeTo(null);
		pack();
		this.setVisible(true);
	}
	
	/**
	 * @return true if successfully deleted all files that were selected, false if
	 *         some files failed to delete
	 */
	public boolean deleteSelected(ArrayList<File> fails)
	{
		// Every selected box is attempted even after a failure; fails gathers paths from all of
		// them.
		boolean deletedAll = true;
		for(ArrayList<FileCheckBox> part : combined)
			for(FileCheckBox each : part)
				if(each.isSelected())
				{
					if(!each.delete(fails))
						deletedAll = false;
				}
		return deletedAll;
	}
	
	public static class FileCheckBox extends JCheckBox
	{
		final File file;
		final IDeletionPattern deleter;
		FileCheckBox(IDeletionPattern deleter, File file, boolean selected)
		{
			// The label shows only the folder name; the full path stays in file.
			super(file.getName(), selected);
			this.file = file;
			this.deleter = deleter;
		}
		boolean delete(ArrayList<File> fails)
		{
			ArrayList<File> failed = deleter.deleteSeasonsSettings(file);
			// Any non-null result counts as failure, even an empty list.
			if(failed != null)
			{
				fails.addAll(failed);
				return false;
			}
			return true;
		}
	}
	
	/**
	 * Entries are the JCheckBox objects themselves; the renderer casts and returns them, so every
	 * element must be a JCheckBox.
	 */
	public static class CheckBoxList extends JList
	{
		  protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
		  public CheckBoxList()
		  {
		    setCellRenderer(new CellRenderer());
		    addMouseListener(new MouseAdapter()
		    {
		      public void mousePressed(MouseEvent e)
		      {
		        // A click anywhere on a row toggles its box, because a rendered check box never
		        // receives mouse events itself.
		        int index = locationToIndex(e.getPoint());
		        if (index != -1)
		        {
		          JCheckBox checkbox = (JCheckBox) getModel().getElementAt(index);
		          checkbox.setSelected(!checkbox.isSelected());
		          // The toggle only shows after the row is painted again.
		          repaint();
		        }
		      }
		    });
		    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		  }
		  protected class CellRenderer implements ListCellRenderer
		  {
		    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		    {
		      JCheckBox checkbox = (JCheckBox) value;
		      // Colours follow list selection, which is separate from the box's checked state.
		      checkbox.setBackground(isSelected ? getSelectionBackground() : getBackground());
		      checkbox.setForeground(isSelected ? getSelectionForeground() : getForeground());
		      checkbox.setEnabled(isEnabled());
		      checkbox.setFont(getFont());
		      checkbox.setFocusPainted(false);
		      checkbox.setBorderPainted(true);
		      checkbox.setBorder(isSelected ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
		      return checkbox;
		    }
		  }
		}
	
	
}
