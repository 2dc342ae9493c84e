package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.bridges.TibcoSpotfire.Document.Import.AdapterType;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRStoreContent;

import com.tibco.spotfire.ws.pub._2013._03.library_xsd.LibraryItem;

import java.io.File;
import java.util.Calendar;

/**
 * Wrapper around all relevant information of a spotfire object extracted from library
 *
*/
public class SpotfireLibraryObject {
	/**
	 * Library Id
	 */
	String id;
	/**
	 * Library name
	 */
	String name;
	/**
	 * Library object type
	 */
	String type;
	/**
	 * Library object last modification
	 */
	MIRDate lastModification;
	/**
	 *  Spotfire Bridge identifier
	 */
	String bridgeId;
	/**
	 * spotfire file extension, derived from the library object type
	 */
	String fileExtension;
	/**
	 * adapter type of the library item
	 */
	AdapterType adapterType;
	/**
	 * spotfire library item with properties defined in metadata
	 */
	LibraryItem libraryItem;
	/**
	 * spotfire download content
	 */
	MIRStoreContent modelContent;
	/**
	 * task associated with this library object
	 */
	MIMBTask mimbTask;
	/**
	 * MIMB Resource; represents the spotfire library item
	 */
	MIMBCacheResourceFile nativeResource;
	/**
	 * MIMB Resource; represents the spotfire xmi intermediate type for nativeResource
	 */
	MIMBCacheResourceFile xmiResource;
	
	/**
	 * Wrapper around all relevant information of a spotfire object retrieved with Library API
	 * @param libraryItem the library item to wrap
	 * @param modelContent the downloaded content of the item
	 */	
	public SpotfireLibraryObject(LibraryItem libraryItem, MIRStoreContent modelContent) {
		this.libraryItem = libraryItem;
		// The item and its id must be non-null, or construction fails with a NullPointerException.
		this.id = libraryItem.getId().getGUID();
		this.name = libraryItem.getTitle();
		this.type = libraryItem.getType();
		Calendar calendar = libraryItem.getModified();
		this.lastModification = new MIRDate(calendar);
		// The extension is everything after the first dot, so a type of "spotfire.dxp" gives "dxp"
		// and "a.b.c" gives "b.c"; a type without a dot is used whole.
		this.fileExtension = this.type.contains(".") ? this.type.substring(this.type.indexOf(".")+1) : this.type;
		this.modelContent = modelContent;
	}

	/**
	 * @return the specification File
	 */
	File getSpecificationFile() {
		// Returns null until nativeResource is assigned, since the constructor never sets it.
		return this.nativeResource == null ? null : this.nativeResource.getFile();
	}

	/**
	 * @return the xmi File
	 */
	File getXmiFile() {
		// Likewise returns null until xmiResource is assigned.
		return this.xmiResource == null ? null : this.xmiResource.getFile();
	}
}
