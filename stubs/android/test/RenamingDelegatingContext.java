/*
 * Stand-in for the Android test library's RenamingDelegatingContext, whose only served jar throws
 * on every call: a Context that puts its prefix before every database file name, so a test works
 * on its own databases beside the app's.
 */
package android.test;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

public class RenamingDelegatingContext extends ContextWrapper {

	private final String filePrefix;

	public RenamingDelegatingContext(Context context, String filePrefix) {
		super(context);
		this.filePrefix = filePrefix;
	}

	@Override
	public File getDatabasePath(String name) {
		return super.getDatabasePath(filePrefix + name);
	}
}
