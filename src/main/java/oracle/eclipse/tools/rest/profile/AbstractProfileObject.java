/*
 * Base implementation of a REST profile that stores its manager, source URI, root, domain and
 * registry item, all fixed at construction. Name and description are read from and written to the
 * registry item, the id is the source URI, and the EMF profile comes from the same item. validate
 * always returns OK, the add and remove handlers return null, and subclasses provide the profile
 * model and an optional dispose hook.
 */
package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractProfileObject
    implements IRESTProfile
{

    private final IStandaloneProfileManager manager;

    private final String sourceURI;

    private final Domain domain;

    private final Root root;

    private final ProfileRegistryItem profileRegistry;

    /**
     * Wraps the EMF profile in a registry item through
     * ProfileRegistryItem.createProfileRegistryItem and delegates to the main constructor.
     */
    public AbstractProfileObject( IStandaloneProfileManager manager, final String sourceURI,
                                  final Domain domain, final Root root, final Profile profile )
    {
        this( manager, sourceURI, domain, root, ProfileRegistryItem.createProfileRegistryItem(profile) );
    }

    public AbstractProfileObject( IStandaloneProfileManager manager, final String sourceURI,
            final Domain domain, final Root root, final ProfileRegistryItem profileRegistry )
    {
        super();
        this.manager = manager;
        this.sourceURI = sourceURI;
        this.domain = domain;
        this.root = root;
        this.profileRegistry = profileRegistry;
    }

    /**
     * Final so that disposal always goes through the overridable doDispose hook.
     */
    @Override
    public final void dispose()
    {
        this.doDispose();
    }

    protected void doDispose()
    {
        return;
    }

    /**
     * Returns whatever EMF profile the registry item holds; AbstractProfileManager.deleteProfile
     * detaches and deletes this object.
     */
    public final Profile getEObject()
    {
        return this.profileRegistry.getEProfile();
    }

    @Override
    public final IStandaloneProfileManager getManager()
    {
        return this.manager;
    }

    /**
     * Name and description live on the shared registry item, so a change here is visible to every
     * holder of that item.
     */
    @Override
    public final String getName()
    {
        return this.profileRegistry.getName();
    }

    @Override
    public final void setName( String name )
    {
        this.profileRegistry.setName(name);
    }

    @Override
    public final String getDescription()
    {
        return this.profileRegistry.getDescription();
    }

    @Override
    public final void setDescription( String description )
    {
        this.profileRegistry.setDescription(description);
    }

    @Override
    public final Root getRoot()
    {
        return this.root;
    }

    @Override
    public final Domain getDomain()
    {
        return domain;
    }

    /**
     * The id is the source URI, which is also the key the manager uses in its profile map.
     */
    @Override
    public final String getId()
    {
        return this.getSource();
    }

    @Override
    public final String getSource()
    {
        return this.sourceURI;
    }

    @Override
    public final ProfileRoot getProfileModel()
    {
        return this.getProfileModelRoot();
    }

    protected abstract ProfileRoot getProfileModelRoot();

    /**
     * Always returns OK, without checking the profile.
     */
    @Override
    public final IStatus validate()
    {
        return Status.OK_STATUS;
    }

    /**
     * Both model change handlers return null instead of a status, for any parent or object.
     */
    @Override
    public final IStatus handleRESTModelObjectAdd( final BaseObject parent,
                                                   final BaseObject object )
    {
        return null;
    }

    @Override
    public final IStatus handleRESTModelObjectRemove( final BaseObject object )
    {
        return null;
    }

}
