/*
 * Base manager that finds, creates, registers and deletes REST profiles for one supported source
 * URI. getProfiles first reads profile entries stored in the root's registry annotation, then
 * walks the root and domain trees: it creates profiles for matching annotation sources and records
 * each matching annotation against its owner. Profiles are kept in a lazily built map keyed by
 * source string, and only sources with a known registry item can become profiles. Subclasses
 * supply the source URI and the profile factory; dispose clears all state, but the lazy getters
 * rebuild empty maps if the manager is used again.
 */
package oracle.eclipse.tools.rest.profile;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.impl.profile.ProfileImpl;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.util.rest.profile.ProfileUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class AbstractProfileManager
    implements IStandaloneProfileManager
{

    /**
     * When true, a source applies if its URI part before the fragment matches, so several
     * instances such as base#1 and base#2 can share one manager.
     */
    private boolean supportsMultipleInstances;

    /**
     * Registry items keyed by source URI string; only sources present here can be turned into
     * profiles.
     */
    private Map<String, ProfileRegistryItem> knownProfileRegistries;

    /**
     * Live profiles keyed by source string; built lazily by getProfilesMap, so always reach it
     * through that getter.
     */
    private Map<String, IRESTProfile> profilesMap;

    private /* final but may be null */ Profile legacyProfile;

    /**
     * The annotation recorded for each model object whose annotation source maps to a live
     * profile; each object holds at most one entry.
     */
    private Map<BaseObject, Annotation> annotationMap;

    /**
     * Converts a source string into a URI.
     */
    protected static URI makeURI( String uri )
    {
        return ProfileUtil.makeURI( uri );
    }

    /**
     * Defaults to multiple-instance support with no legacy profile.
     */
    public AbstractProfileManager()
    {
        this( true, null );
    }

    /**
     * A non-null legacy profile is seeded into the known registry items and stops profiles from
     * being created out of registry entries.
     */
    public AbstractProfileManager( boolean supportsMultipleInstances, /* Not to be used usually. */final Profile nullableLegacyProfile )
    {
        this(supportsMultipleInstances);
        this.legacyProfile = nullableLegacyProfile;
    }

    public AbstractProfileManager( boolean supportsMultiInstance )
    {
        this.supportsMultipleInstances = supportsMultiInstance;
    }

    /**
     * Disposes every profile and registry item before clearing, then drops all maps so they can be
     * garbage collected; the subclass hook doDispose runs last.
     */
    public final void dispose()
    {
        if (this.profilesMap != null)
        {
            this.profilesMap.values().stream().forEach(p -> p.dispose());
            this.profilesMap.clear();
            this.profilesMap = null;
        }
        if (this.annotationMap != null)
        {
            this.annotationMap.clear();
            this.annotationMap = null;
        }
        if (this.knownProfileRegistries != null)
        {
            this.knownProfileRegistries.values().stream().forEach(p -> p.dispose());
            this.knownProfileRegistries.clear();
            this.knownProfileRegistries = null;
        }
        this.legacyProfile = null;
        this.doDispose();
    }

    protected void doDispose()
    {
    }

    @Override
    public boolean appliesTo( URI source )
    {
        // Multiple-instance mode compares only the URI part of the split source, so base#3 applies
        // to base; otherwise the whole URI must equal the supported one.
        if ( this.supportsMultipleInstances )
        {
            final Pair<String, String> uriFragmentPair = ProfileUtil.getURIAndFragment(source);
            if (uriFragmentPair != null)
            {
                return getSupportedSourceURI().toString().equals(uriFragmentPair.getElement1());
            }
            // A source that ProfileUtil cannot split into URI and fragment never applies.
            return false;
        }
        else
        {
            final URI sourceURI = getSupportedSourceURI();
            return sourceURI.equals(source);
        }
    }

    @Override
    public final boolean supportsMultiInstance()
    {
        return this.supportsMultipleInstances;
    }

    protected abstract URI getSupportedSourceURI();

    @Override
    public final List<? extends IRESTProfile> getProfiles( final Root rootAPI,
                                                           final Domain domain )
    {
        // Registry profiles are handled first so that known items exist before the tree walks look
        // them up; create is false, so reading profiles never adds a registry annotation.
        final Annotation profileRegistry = getProfileRegistry(rootAPI, false);
        this.processProfileRegistryAnnotations(profileRegistry, rootAPI, domain);
        this.processAnnotations(rootAPI, domain, rootAPI);
        this.processAnnotations(rootAPI, domain, domain);
        // Returns a fresh copy of the live profiles, so callers may change the list without
        // touching the map.
        return this.getProfiles();
    }

    protected void processProfileRegistryAnnotations( final Annotation profileRegistry,
                                                   final Root rootAPI,
                                                   final Domain domain )
    {
        if (profileRegistry != null)
        {
            profileRegistry.eContents().stream().forEach(profile -> this.processProfileAnnotation(rootAPI, domain, profile));
        }
    }

    /**
     * Finds the first root annotation that ProfileRegistryItem recognizes as the profile registry;
     * only when create is true is a missing one made with the registry source and attached to the
     * root.
     */
    public static Annotation getProfileRegistry( final Root rootAPI, final boolean create )
    {
        Annotation profileRegistry = rootAPI.getAnnotations().stream().filter(a -> ProfileRegistryItem.isProfilesRegistry(a)).findFirst().orElse(null);
        if ( profileRegistry == null && create)
        {
            profileRegistry = CommonFactory.eINSTANCE.createAnnotation();
            profileRegistry.setSource( "http://xmlns.oracle.com/oepe/rest/profile/1.0"); //$NON-NLS-1$
            rootAPI.getAnnotations().add(profileRegistry);
        }
        return profileRegistry;
    }

    /**
     * Only ProfileImpl children of the registry count; others are skipped without error.
     */
    private void processProfileAnnotation(final Root root, final Domain domain, final EObject profile)
    {
        if (profile instanceof ProfileImpl)
        {
            final ProfileRegistryItem profileRegistryItem = ProfileRegistryItem.createProfileRegistryItem(profile);
            if (profileRegistryItem != null && appliesTo(makeURI(profileRegistryItem.getSourceURI())) )
            {
                // putIfAbsent keeps the first registry item seen for a source, so a duplicate
                // entry later in the registry is ignored.
                this.getKnownProfilesMap().putIfAbsent(profileRegistryItem.getSourceURI(), profileRegistryItem);
                // With a legacy profile set, registry entries are only registered here; profiles
                // then come only from matching annotations in processAnnotations.
                if (this.legacyProfile == null)
                {
                    handleProfileCreation(root, domain, profileRegistryItem.getSourceURI());
                }
            }
        }
        return;
    }

    /**
     * Built on first use, and seeded with the legacy profile under its own source when there is
     * one.
     */
    private Map<String, ProfileRegistryItem> getKnownProfilesMap()
    {
        if (this.knownProfileRegistries == null)
        {
            this.knownProfileRegistries = new HashMap<>();
            if (this.legacyProfile != null)
            {
                this.knownProfileRegistries.put(this.legacyProfile.getSource(), ProfileRegistryItem.createProfileRegistryItem(this.legacyProfile));
            }
        }
        return this.knownProfileRegistries;
    }

    private void processAnnotations( final Root root, final Domain domain,
                                    final BaseObject parent )
    {
        // Profiles are created before annotations are recorded, because handleLoadAnnotation finds
        // only profiles already in the map; distinct avoids repeated work when several annotations
        // share a source.
        parent.getAnnotations().stream().map(a -> a.getSource()).distinct().map(s -> makeURI(s)).filter(uri -> this.appliesTo(uri))
                .forEach(uri -> this.handleProfileCreation(root, domain,uri.toString()));
        parent.getAnnotations().stream().forEach(a -> this.handleLoadAnnotation(parent, a));
        // Recurses only into BaseObject children, so the contents of any other child object are
        // never visited.
        parent.eContents().stream().filter(o -> o instanceof BaseObject).map(o -> (BaseObject) o)
                .forEach(bo -> processAnnotations(root, domain, bo));
    }

    /**
     * Annotations whose source has no live profile are ignored.
     */
    private void handleLoadAnnotation(final BaseObject parent, final Annotation annotation)
    {
        final IRESTProfile profile = this.getProfilesMap().get(annotation.getSource());
        if (profile != null)
        {
            this.doHandleLoadAnnotation(profile, parent, annotation);
        }
    }

    private void doHandleLoadAnnotation(final IRESTProfile profile, final BaseObject parent,
            final Annotation annotation)
    {
        // Keyed by owner, so when an object has two matching annotations the one visited later
        // replaces the earlier.
        this.getAnnotationMap().put(parent, annotation);
    }

    protected Map<BaseObject, Annotation> getAnnotationMap()
    {
        if ( this.annotationMap == null)
        {
            this.annotationMap = new HashMap<>();
        }
        return this.annotationMap;
    }

    /**
     * Finds the first free numbered instance id: with base#1 and base#2 already in the map the
     * loop checks #1, #2 and #3 and returns base#3; with an empty map it returns base#1.
     */
    @Override
    public String getUniqueSourceId()
    {
        String source = this.getSupportedSourceURI().toString() + '#';
        int i= 0;
        while (this.getProfilesMap().containsKey(source + String.valueOf(++i)))
        {
            continue;
        }
        return source + i;
    }

    private void handleProfileCreation(final Root root, final Domain domain, final String sourceURI)
    {
        // Returns at once if a profile for this exact source string already exists, so repeated
        // calls never create a duplicate.
        IRESTProfile profile = this.getProfilesMap().get( sourceURI );
        if (profile == null)
        {
            final ProfileRegistryItem profileRegistry = this.getKnownProfilesMap().get( sourceURI );
            if (profileRegistry != null)
            {
                profile = doCreateProfile( root, domain, profileRegistry, sourceURI );
                // profilesMap is non-null here because getProfilesMap was called just above; with
                // no known registry item, nothing is created.
                this.profilesMap.put(sourceURI, profile);
            }
        }
    }

    @Override
    public final IRESTProfile createProfile( final Root rootAPI, final Domain domain, final Profile profile )
    {
        // The REST profile is built before the EMF profile is stored in the registry annotation,
        // which is created if absent; an existing map entry under the same source is replaced.
        final IRESTProfile restProfile = doCreateProfile( rootAPI, domain, new ProfileRegistryItem( profile ), profile.getSource() );
        getProfileRegistry(rootAPI,true).getContents().add( profile );
        this.getProfilesMap().put( restProfile.getSource(), restProfile );
        return restProfile;
    }

    protected abstract IRESTProfile doCreateProfile( final Root rootAPI, final Domain domain, ProfileRegistryItem profileRegistry, final String source );

    @Override
    public final boolean deleteProfile( final Root rootAPI, final Domain domain, final IRESTProfile profileObject )
    {
        // Only AbstractProfileObject instances can be deleted; any other implementation returns
        // false and nothing changes.
        if ( profileObject instanceof AbstractProfileObject )
        {
            // Annotations carrying this profile's source are removed from the root and domain
            // trees before the profile itself goes.
            this.deleteAllProfileAnnotations(profileObject);
            final Profile profile = ((AbstractProfileObject)profileObject).getEObject();
            // Requires the EMF profile to be contained in an Annotation; any other container makes
            // the cast throw ClassCastException.
            final EList<?> profileAnnotationContents = ((Annotation)profile.eContainer()).getContents();
            profileAnnotationContents.remove(profile);
            EcoreUtil.delete(profile);
            // The two-argument remove deletes the entry only while it still maps to this same
            // profile object.
            this.getProfilesMap().remove( profileObject.getSource(), profileObject);
            return true;
        }
        return false;
    }

    private void deleteAllProfileAnnotations(final IRESTProfile profileObject)
    {
        // Iterates without resolving proxies, first over the root tree and then over the domain
        // tree.
        TreeIterator<Object> it= EcoreUtil.getAllContents(profileObject.getRoot(), false);
        deleteAnnotations( it, profileObject.getSource() );
        it= EcoreUtil.getAllContents(profileObject.getDomain(), false);
        deleteAnnotations( it, profileObject.getSource() );
    }

    private void deleteAnnotations( final TreeIterator<Object> it, final String source )
    {
        // Matches are collected first and deleted after the walk, since deleting during the walk
        // would change the tree the iterator is visiting.
        final List<Annotation> annotations = new ArrayList<Annotation>();
        while (it.hasNext())
        {
            final Object object = it.next();
            if ( object instanceof Annotation &&
                 source.equals( ((Annotation)object).getSource() ) )
            {
                annotations.add( (Annotation)object );
            }
        }
        annotations.forEach( EcoreUtil::delete );
    }

    protected void doProfileDispose()
    {
    }

    protected String doGetName()
    {
        return null;
    }

    protected String doGetDescription()
    {
        return null;
    }

    @Override
    public Object getImage()
    {
        return null;
    }

    /**
     * Built with an initial capacity of one.
     */
    private Map<String, IRESTProfile> getProfilesMap()
    {
        if (this.profilesMap == null)
        {
            this.profilesMap = new HashMap<>(1);
        }
        return this.profilesMap;
    }

    private List<? extends IRESTProfile> getProfiles()
    {
        return new ArrayList<>(this.getProfilesMap().values());
    }

}
