package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Import.DirectoryProcessor.TalendFolderType;
import MITI.bridges.Talend.Import.ProjectStructure;

import java.util.Set;
import java.util.TreeSet;

/**
 * The routines of a Talend project (the Java classes of its code/routines folder, system routines
 * included): names used in expressions that are routines rather than parameters.
 */
public class RoutinesImport
{
	private static RoutinesImport instance;

	private final Set<String> routines = new TreeSet<String>();

	private RoutinesImport()
	{
	}

	public static synchronized RoutinesImport getInstance()
	{
		if (instance == null)
			instance = new RoutinesImport();
		return instance;
	}

	/** Takes the names of the routines of the project, in place of those of an earlier one. */
	public void importRoutines(ProjectStructure structure)
	{
		routines.clear();
		for (ProjectStructure.ProjectItem item : structure.getProjectItemsByType(TalendFolderType.Routines).values())
			routines.add(item.getName());
	}

	/** True for the name of a routine, given alone, as routines.Name, or with a method (Name.method). */
	public boolean hasRoutine(String name)
	{
		String routine = name.startsWith("routines.") ? name.substring("routines.".length()) : name;
		int dot = routine.indexOf('.');
		if (dot > 0)
			routine = routine.substring(0, dot);
		return routines.contains(routine);
	}

	/** The names of the routines. */
	public Set<String> getRoutines()
	{
		return routines;
	}
}
