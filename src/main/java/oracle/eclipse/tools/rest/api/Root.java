/*
 * Top-level named API model that holds its metadata, referenced metadatas and paths;
 * refreshMetadata reloads them and can throw IOException.
 */
package oracle.eclipse.tools.rest.api;

import java.io.IOException;

import oracle.eclipse.tools.common.NamedObject;

import org.eclipse.emf.common.util.EList;

public interface Root
    extends NamedObject
{

    Metadata getMetadata();

    EList<Path> getPaths();

    EList<Metadata> getReferencedMetadatas();

    void refreshMetadata( boolean loadDefaultMetadata, boolean syncRootMetadata )
        throws IOException;

}
