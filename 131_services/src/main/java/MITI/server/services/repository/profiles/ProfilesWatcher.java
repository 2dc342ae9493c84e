/*
 * Keeps the repository's loaded profiles in step with the files under the MIMB home's
 * conf/MIRProfiles folder. start first loads both profile sets, then opens a WatchService and
 * registers the "profiles" and "ids" directories with all their subdirectories, recording each
 * WatchKey against its directory in watchDirs. A single-thread pool then runs a task that waits
 * for file events, registers newly created subdirectories and reloads both profile sets after
 * creations or file modifications. The static watch service and key map are shared by start, the
 * background task, register and stop, and register needs both to be created first.
 */
package MITI.server.services.repository.profiles;

import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.util.config.MimbConfiguration;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.HashMap;
import java.util.Map;

public class ProfilesWatcher {
	private static WatchService profilesWatcher;
	private static Map<WatchKey,Path> watchDirs;
	
	@SuppressWarnings("unchecked")
	public static void start() {
		MIRProfiler.loadProfiles();
		RepositoryProfiles.loadProfiles(); // Check for new/updated profiles
		
		try {
			profilesWatcher = FileSystems.getDefault().newWatchService();
			watchDirs = new HashMap<WatchKey,Path>();

			File profilesDir = new File(MimbConfiguration.getMimbHome(), "conf/MIRProfiles");
			
			register(new File(profilesDir, "profiles"));
			register(new File(profilesDir, "ids")); // get called back when anything changes in the dir
			
			SimpleThreadPool profilesWatcherThread = new SimpleThreadPool("Profiles", 1);
			
			profilesWatcherThread.submit(new SimpleTask() {
				protected Boolean internalCall() throws Exception {
					try {
						for(;;) {
							// The inner loop blocks on take for the first signalled key, then
							// drains any other ready keys with poll until it returns null, so a
							// burst of changes across several directories triggers only one reload
							// at the end.
							boolean updateProfiles = false; //false = event that doesn't have to update the profiles
							// Wait for key to be signaled
							for(WatchKey key = profilesWatcher.take(); key!=null; key = profilesWatcher.poll()) {
								Path dir = watchDirs.get(key);
		
								if(dir!=null) {
									// The pause happens once per signalled key, so three
									// directories changing together delay the reload by about
									// three seconds.
									Thread.sleep(1000); // short wait to be sure what is being added/deleted/updated has been completed
									
									for(WatchEvent<?> event: key.pollEvents()) {
										WatchEvent.Kind<?> kind = event.kind();
										// The event context is a path relative to the watched
										// directory, so it must be resolved against that directory
										// before it can be checked as a file or directory.
										File dirObj = (File) dir.resolve((Path)event.context()).toFile();

										// Deletions are registered as well, but they match neither
										// branch and so do not request a reload by themselves.
										if(kind==StandardWatchEventKinds.ENTRY_CREATE) { // if there's anything that was created then register it if it's a directory
											updateProfiles = true;
											
											if(dirObj.isDirectory())
												register(dirObj);
										} else if(kind==StandardWatchEventKinds.ENTRY_MODIFY) {
											if(dirObj.isFile()) // only want to update for files, not directories
												updateProfiles = true;
										}
									}
								}
								
								// Without reset the key would not be signalled again; when reset
								// fails, the key is no longer valid (for example because its
								// directory was removed), so its entry is dropped.
								if (!key.reset())
									watchDirs.remove(key);
							}

							if(updateProfiles) {
								MIRProfiler.loadProfiles();
								RepositoryProfiles.loadProfiles();
							}
						}
					} catch(InterruptedException e) {
					}
					
					return true;
				}
			});
			
			profilesWatcherThread.shutdown();
		} catch(IOException e) {
			// This is reached if the watch service or a registration fails; the profiles loaded at
			// the top of start stay in use, but later changes are not picked up.
			System.err.println("Reloading profiles is not available");
		}
	}
	
	public static void stop() {
		watchDirs.clear();
		
		if(profilesWatcher!=null) {
			try {
				profilesWatcher.close();
				profilesWatcher = null;
			} catch(IOException e) {
				// Ignore
			}
		}
	}
	
	/**
	 * A WatchService watches only the directory it is given, so each subdirectory is registered
	 * recursively and receives its own key in watchDirs.
	 */
	private static void register(File dir) throws IOException {
		Path path = dir.toPath();
		WatchKey key = path.register(profilesWatcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE, StandardWatchEventKinds.ENTRY_MODIFY);
		
		watchDirs.put(key, path);
		
		for(File subdir: dir.listFiles()) {
			if(subdir.isDirectory())
				register(subdir);
		}
	}
}
