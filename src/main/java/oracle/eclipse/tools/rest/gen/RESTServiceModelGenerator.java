/*
 * Declares one operation that fills a given Root and Domain and reports the outcome as an IStatus,
 * together with string constants used as option keys and option values.
 */
package oracle.eclipse.tools.rest.gen;

import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface RESTServiceModelGenerator
{

    /**
     * These values are fixed identifiers marked NON-NLS, so Eclipse string externalization leaves
     * them untranslated; changing one changes the key that every user of the constant sees.
     */
    public static final String IMPORT_OPTIONS_IMPORT_TYPE = "importTypes"; //$NON-NLS-1$

    public static final String IMPORT_TYPE_DATATYPE = "dataType"; //$NON-NLS-1$

    public static final String IMPORT_TYPE_RESTAPI = "restAPI"; //$NON-NLS-1$

    public static final String INPUT_BASE_URI = "baseUri"; //$NON-NLS-1$

    public static final String INPUT_COMMON_HEADERS = "commonHeaders"; //$NON-NLS-1$

    public static final String INPUT_REMOVE_HTTPS = "removeHttpsFromBaseUri"; //$NON-NLS-1$

    public static final String INPUT_MERGE_DATATYPES = "mergeDataTypes"; //$NON-NLS-1$

    public static final String INPUT_EXCLUDED_PATHS = "excludedPaths"; //$NON-NLS-1$

    public static final String INPUT_CONFLICT_OPTIONS = "conflictOption"; //$NON-NLS-1$

    public static final String INPUT_CONFLICT_MERGE = "mergeOnConflict"; //$NON-NLS-1$

    public static final String INPUT_CONFLICT_REPLACE = "replaceOnConflict"; //$NON-NLS-1$

    public static final String INPUT_CONFLICT_CREATE_NEW = "createNewMethodOnConflict"; //$NON-NLS-1$

    public static final String INPUT_CONNECTION_NAME = "connectioNameInput"; //$NON-NLS-1$


	/**
	 * Fills the supplied root and domain in place, reports progress through the monitor and
	 * returns a status.
	 */
	IStatus populateRootAndDomain( Root root,
	                               Domain domain,
	                               IProgressMonitor monitor );


}
