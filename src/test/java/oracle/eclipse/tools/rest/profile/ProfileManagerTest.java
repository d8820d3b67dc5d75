/*
 * Unit tests for AbstractProfileManager through a minimal subclass. They cover creating profiles
 * with generated source ids, listing them again after an XMI save and load, deleting one with all
 * its annotations, matching source URIs, and EMF validation of duplicate profile names. Each test
 * builds its own Root and Domain in memory, and ProfileObjectTest reuses the static helpers here.
 */
package oracle.eclipse.tools.rest.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.impl.profile.ProfileImpl;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.profile.ProfileFactory;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.common.CommonUtil;
import oracle.eclipse.tools.util.rest.api.APIResourceFactoryImpl;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProfileManagerTest {

	/**
	 * Source URI the test manager claims; the tests expect generated ids to append #n to it,
	 * starting at #1.
	 */
	static final String URI_BASE = "http://test.example/profile";

	/** A caller's profile manager. */
	static class TestManager extends AbstractProfileManager {
		/**
		 * multi goes to the base class; appliesToWithAndWithoutMultipleInstances shows it decides
		 * whether a #n fragment is accepted.
		 */
		TestManager(boolean multi) {
			super(multi);
		}

		@Override
		protected URI getSupportedSourceURI() {
			return URI.create(URI_BASE);
		}

		@Override
		protected IRESTProfile doCreateProfile(Root root, Domain domain, ProfileRegistryItem item, String source) {
			return new TestProfile(this, source, domain, root, item);
		}

		@Override
		public String getName() {
			return "test";
		}

		@Override
		public String getDescription() {
			return "test profiles";
		}

		@Override
		public boolean canCreateProfile(Root root, Domain domain) {
			// Accepts any root and domain, so no test is refused at creation.
			return true;
		}
	}

	/** The profile object the caller's manager creates. */
	static class TestProfile extends AbstractProfileObject {
		TestProfile(IStandaloneProfileManager manager, String source, Domain domain, Root root, ProfileRegistryItem item) {
			super(manager, source, domain, root, item);
		}

		@Override
		protected ProfileRoot getProfileModelRoot() {
			// Returns no profile model root; none of the tests here read one.
			return null;
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	/**
	 * Builds a detached Profile whose description is the name plus " description", which the
	 * reload test checks.
	 */
	static Profile newProfile(String source, String name) {
		final Profile profile = ProfileFactory.eINSTANCE.createProfile();
		profile.setSource(source);
		profile.setName(name);
		profile.setDescription(name + " description");
		return profile;
	}

	/**
	 * Always adds a new annotation, even when the object already has one with this source, so
	 * tests can create duplicates; the k=v detail keeps it non-empty.
	 */
	static Annotation annotate(BaseObject object, String source) {
		final Annotation annotation = CommonFactory.eINSTANCE.createAnnotation();
		annotation.setSource(source);
		annotation.getDetails().put("k", "v");
		object.getAnnotations().add(annotation);
		return annotation;
	}

	static Path addPath(Root root, String name) {
		final Path path = APIFactory.eINSTANCE.createPath();
		path.setValue(name);
		root.getPaths().add(path);
		return path;
	}

	/**
	 * A new resource set per call means the load cannot reuse the objects that were saved; .xmi
	 * files go through the API resource factory.
	 */
	static ResourceSet resourceSet() {
		final ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new APIResourceFactoryImpl());
		return resourceSet;
	}

	@Test
	public void createdProfileIsListedByFreshManagerAfterSaveAndLoad() throws Exception {
		final Root root = APIFactory.eINSTANCE.createRoot();
		final Domain domain = TypeFactory.eINSTANCE.createDomain();
		final TestManager manager = new TestManager(true);
		// A new manager over a root with no profiles hands out the base plus #1.
		final String source = manager.getUniqueSourceId();
		assertEquals(URI_BASE + "#1", source);
		final IRESTProfile created = manager.createProfile(root, domain, newProfile(source, "first"));
		assertEquals(source, created.getId());
		assertEquals("first", created.getName());
		// a profile of another kind in the same registry is not listed
		AbstractProfileManager.getProfileRegistry(root, false).getContents().add(newProfile("http://other.example/p#1", "other"));
		// Annotations in the profile's source on a path and a type; after the reload, the fresh
		// manager's annotation map must hold both elements.
		CommonUtil.setAnnotationDetail(addPath(root, "orders"), source, "k", "v");
		final ComplexType type = TypeFactory.eINSTANCE.createComplexType();
		type.setName("Order");
		domain.getTypes().add(type);
		CommonUtil.setAnnotationDetail(type, source, "k", "v");

		final org.eclipse.emf.common.util.URI fileURI = org.eclipse.emf.common.util.URI.createFileURI(new File(tmp.getRoot(), "api.xmi").getAbsolutePath());
		final Resource saved = resourceSet().createResource(fileURI);
		saved.getContents().add(root);
		saved.getContents().add(domain);
		// Root and domain share one file, so after loading they are contents 0 and 1.
		saved.save(null);

		final Resource loaded = resourceSet().getResource(fileURI, true);
		final Root root2 = (Root) loaded.getContents().get(0);
		final Domain domain2 = (Domain) loaded.getContents().get(1);
		// The created profile is registry entry 0 because it was added before the other-kind
		// profile.
		final EObject stored = AbstractProfileManager.getProfileRegistry(root2, false).getContents().get(0);
		assertTrue(stored instanceof ProfileImpl);
		assertEquals(source, ((Profile) stored).getSource());

		// A new manager has no state from the first one and must rebuild its list from the loaded
		// model; only the profile under its own URI base counts.
		final TestManager fresh = new TestManager(true);
		final List<? extends IRESTProfile> profiles = fresh.getProfiles(root2, domain2);
		assertEquals(1, profiles.size());
		final IRESTProfile listed = profiles.get(0);
		assertEquals(source, listed.getSource());
		assertEquals("first", listed.getName());
		assertEquals("first description", listed.getDescription());
		// The listed wrapper holds the very Profile object read from the file.
		assertSame(stored, ((AbstractProfileObject) listed).getEObject());
		assertEquals(2, fresh.getAnnotationMap().size());
		assertTrue(fresh.getAnnotationMap().containsKey(root2.getPaths().get(0)));
		assertTrue(fresh.getAnnotationMap().containsKey(domain2.getTypes().get(0)));
		// #1 is taken in the loaded registry, so the next id is #2.
		assertEquals(URI_BASE + "#2", fresh.getUniqueSourceId());
	}

	@Test
	public void deleteProfileRemovesEveryAnnotationOfItsSource() {
		final Root root = APIFactory.eINSTANCE.createRoot();
		final Domain domain = TypeFactory.eINSTANCE.createDomain();
		final TestManager manager = new TestManager(true);
		final List<IRESTProfile> profiles = new ArrayList<>();
		// The three profiles get ids #1, #2 and #3; the middle one is deleted, so both of its
		// neighbours must survive.
		for (String name : new String[] { "a", "b", "c" }) {
			profiles.add(manager.createProfile(root, domain, newProfile(manager.getUniqueSourceId(), name)));
		}
		final IRESTProfile doomed = profiles.get(1);
		final String source = doomed.getSource();
		assertEquals(URI_BASE + "#2", source);
		final String kept = profiles.get(0).getSource();

		// Annotations of the doomed source are placed on the root, a path, a nested path, a
		// sibling path, the domain and a type, some twice. Deletion must therefore reach every
		// level and remove every copy, while null-source and kept-source annotations stay.
		annotate(root, source);
		final Path first = addPath(root, "first");
		final Annotation noSource = annotate(first, null);
		annotate(first, source);
		annotate(first, source);
		final Annotation other = annotate(first, kept);
		final Path sibling = addPath(root, "sibling");
		annotate(sibling, source);
		final Path child = APIFactory.eINSTANCE.createPath();
		first.getPaths().add(child);
		annotate(child, source);
		annotate(domain, source);
		final ComplexType type = TypeFactory.eINSTANCE.createComplexType();
		domain.getTypes().add(type);
		annotate(type, source);
		annotate(type, source);
		annotate(type, kept);

		// Taken before deletion so the test can check afterwards that the Profile left its
		// registry.
		final Profile eProfile = ((AbstractProfileObject) doomed).getEObject();
		assertTrue(manager.deleteProfile(root, domain, doomed));
		assertEquals(0, count(root, source) + count(domain, source));
		// kept has one annotation on first and one on type, giving 2.
		assertEquals(2, count(root, kept) + count(domain, kept));
		assertSame(first, noSource.eContainer());
		assertSame(first, other.eContainer());
		assertNull(eProfile.eContainer());
		// Three profiles minus the deleted one.
		assertEquals(2, AbstractProfileManager.getProfileRegistry(root, false).getContents().size());
		assertEquals(2, manager.getProfiles(root, domain).size());
		assertFalse(manager.getProfiles(root, domain).contains(doomed));
		// the first free number is taken again
		assertEquals(source, manager.getUniqueSourceId());
	}

	/**
	 * Counts every annotation with this source in the containment tree below tree, including those
	 * held directly by tree; source must not be null.
	 */
	private static int count(EObject tree, String source) {
		int n = 0;
		for (java.util.Iterator<EObject> it = tree.eAllContents(); it.hasNext();) {
			final EObject o = it.next();
			if (o instanceof Annotation && source.equals(((Annotation) o).getSource())) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void appliesToWithAndWithoutMultipleInstances() {
		// With multiple instances the base URI applies with or without a #n fragment, a longer
		// path does not, and null is refused; a single-instance manager accepts only the bare
		// base.
		final TestManager multi = new TestManager(true);
		assertTrue(multi.appliesTo(URI.create(URI_BASE + "#7")));
		assertTrue(multi.appliesTo(URI.create(URI_BASE)));
		assertFalse(multi.appliesTo(URI.create(URI_BASE + "/x#7")));
		assertFalse(multi.appliesTo(null));
		final TestManager single = new TestManager(false);
		assertTrue(single.appliesTo(URI.create(URI_BASE)));
		assertFalse(single.appliesTo(URI.create(URI_BASE + "#1")));
	}

	@Test
	public void diagnosticianReportsDuplicateProfileNames() {
		final Root root = APIFactory.eINSTANCE.createRoot();
		final Domain domain = TypeFactory.eINSTANCE.createDomain();
		final TestManager manager = new TestManager(true);
		final Profile a = newProfile(URI_BASE + "#1", "same");
		final Profile b = newProfile(URI_BASE + "#2", "same");
		final Profile c = newProfile(URI_BASE + "#3", "unique");
		// All three profiles go into one registry, which makes them siblings for EMF's uniqueness
		// check on name.
		manager.createProfile(root, domain, a);
		manager.createProfile(root, domain, b);
		manager.createProfile(root, domain, c);

		// a clashes with b on "same", so validation reports an error; c passes, and renaming b
		// clears a's error.
		final Diagnostic duplicate = Diagnostician.INSTANCE.validate(a);
		assertEquals(Diagnostic.ERROR, duplicate.getSeverity());
		assertTrue(duplicate.getChildren().get(0).getMessage(), duplicate.getChildren().get(0).getMessage().contains("is not unique among its siblings"));
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(c).getSeverity());
		b.setName("other");
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(a).getSeverity());
	}
}
