/*
 * Tests the OEPEUtil persistence helpers against real files in a JUnit temporary folder.
 * analyzeResources groups resources first by URI scheme and then by PersistenceAction, using
 * whether the file exists and whether the resource has contents. save then carries out those
 * actions, and both calls throw InterruptedException when the progress monitor is canceled.
 * Further tests cover unloading a resource set and the index-aware setOrAddValue and
 * unsetOrRemoveValue helpers on many-valued, single-valued and reference features.
 */
package oracle.eclipse.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.util.OEPEUtil.PersistenceAction;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OEPEUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final ResourceSet rs = new ResourceSetImpl();

	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	/**
	 * Creates a resource in the shared set under the temp folder; exists writes an empty file
	 * first and content adds one Metadata root, giving the four cases the analysis tells apart.
	 */
	private Resource resource(String name, boolean exists, boolean content) throws Exception {
		File file = new File(tmp.getRoot(), name);
		if (exists) {
			Files.write(file.toPath(), new byte[0]);
		}
		Resource resource = rs.createResource(URI.createFileURI(file.getPath()), APIUtil.CONTENT_TYPE);
		if (content) {
			resource.getContents().add(APIFactory.eINSTANCE.createMetadata());
		}
		return resource;
	}

	@Test
	public void analyzesAndSavesResources() throws Exception {
		Resource save = resource("save.xmi", true, true);
		Resource delete = resource("delete.xmi", true, false);
		Resource create = resource("create.xmi", false, true);
		Resource none = resource("none.xmi", false, false);

		// The trailing null element and the "none" resource, which has neither file nor content,
		// both stay out of the result, leaving three actions.
		Map<String, Map<PersistenceAction, List<Resource>>> result = OEPEUtil.analyzeResources(
				Arrays.asList(save, delete, create, none, null),
				OEPEUtil.DELETE_RESOURCE_WITHOUT_CONTENT_PREDICATE, new NullProgressMonitor());
		// All resources use file URIs, so the outer map has the single key "file".
		assertEquals(Collections.singleton("file"), result.keySet());
		Map<PersistenceAction, List<Resource>> expected = new EnumMap<>(PersistenceAction.class);
		expected.put(PersistenceAction.CREATE, Arrays.asList(create));
		expected.put(PersistenceAction.SAVE, Arrays.asList(save));
		expected.put(PersistenceAction.DELETE, Arrays.asList(delete));
		assertEquals(expected, result.get("file"));

		// Saving writes the new file with an api:Metadata element, rewrites the existing one,
		// deletes the file of the empty resource and creates no file for "none".
		OEPEUtil.save(result.values(), new NullProgressMonitor());
		assertTrue(new String(Files.readAllBytes(new File(tmp.getRoot(), "create.xmi").toPath()), "UTF-8").contains("api:Metadata"));
		assertTrue(new File(tmp.getRoot(), "save.xmi").length() > 0);
		assertFalse(new File(tmp.getRoot(), "delete.xmi").exists());
		assertFalse(new File(tmp.getRoot(), "none.xmi").exists());

		// without a predicate an existing empty resource is saved
		result = OEPEUtil.analyzeResources(Arrays.asList(resource("empty.xmi", true, false)), null, null);
		assertEquals(Collections.singleton(PersistenceAction.SAVE), result.get("file").keySet());
		assertTrue(OEPEUtil.analyzeResources(null, null, null).isEmpty());
	}

	@Test
	public void cancelStopsAnalysisAndSave() throws Exception {
		// A monitor canceled before the call makes both analysis and save throw
		// InterruptedException.
		NullProgressMonitor canceled = new NullProgressMonitor();
		canceled.setCanceled(true);
		Resource create = resource("create.xmi", false, true);
		try {
			OEPEUtil.analyzeResources(Arrays.asList(create), null, canceled);
			fail();
		} catch (InterruptedException expected) {
		}
		// save takes a collection of action maps, the same shape as result.values() above, so the
		// hand-built map is wrapped in a list.
		Map<PersistenceAction, List<Resource>> actions = new EnumMap<>(PersistenceAction.class);
		actions.put(PersistenceAction.CREATE, Arrays.asList(create));
		try {
			OEPEUtil.save(Arrays.asList(actions), canceled);
			fail();
		} catch (InterruptedException expected) {
		}
	}

	@Test
	public void unloadsResourcesOfSet() throws Exception {
		Resource resource = resource("a.xmi", false, true);
		// After saving and unloading, the contents turn into proxies while the resource stays in
		// the set.
		resource.save(null);
		Metadata metadata = (Metadata) resource.getContents().get(0);
		OEPEUtil.unloadResources(rs);
		assertFalse(resource.isLoaded());
		assertTrue(metadata.eIsProxy());
		assertEquals(Arrays.asList(resource), rs.getResources());
		// A null resource set is accepted without an exception.
		OEPEUtil.unloadResources(null);
	}

	@Test
	public void setsAddsUnsetsAndRemovesValues() {
		Metadata m = APIFactory.eINSTANCE.createMetadata();
		// The return value is the position used: index -1 appends "a" at 0 and "b" at 1, then
		// index 0 inserts "c" in front, giving [c, a, b].
		assertEquals(0, OEPEUtil.setOrAddValue(m, APIPackage.Literals.METADATA__HEADER_NAMES, -1, "a"));
		assertEquals(1, OEPEUtil.setOrAddValue(m, APIPackage.Literals.METADATA__HEADER_NAMES, -1, "b"));
		assertEquals(0, OEPEUtil.setOrAddValue(m, APIPackage.Literals.METADATA__HEADER_NAMES, 0, "c"));
		assertEquals(Arrays.asList("c", "a", "b"), m.getHeaderNames());
		// Removal returns the removed value: -1 takes the last element "b", then 0 takes "c",
		// leaving [a].
		assertEquals("b", OEPEUtil.unsetOrRemoveValue(m, APIPackage.Literals.METADATA__HEADER_NAMES, -1));
		assertEquals("c", OEPEUtil.unsetOrRemoveValue(m, APIPackage.Literals.METADATA__HEADER_NAMES, 0));
		assertEquals(Arrays.asList("a"), m.getHeaderNames());

		Request request = APIFactory.eINSTANCE.createRequest();
		// For a single-valued attribute the index 7 plays no part: the value is set and 0
		// returned, and unsetting returns the old "r" and leaves null.
		assertEquals(0, OEPEUtil.setOrAddValue(request, CommonPackage.Literals.NAMED_OBJECT__NAME, 7, "r"));
		assertEquals("r", request.getName());
		assertEquals("r", OEPEUtil.unsetOrRemoveValue(request, CommonPackage.Literals.NAMED_OBJECT__NAME, 7));
		assertNull(request.getName());

		Root root = APIFactory.eINSTANCE.createRoot();
		// For the single-valued ROOT__METADATA reference, setting returns -1 and unsetting returns
		// null, after which the root no longer holds m.
		assertEquals(-1, OEPEUtil.setOrAddValue(root, APIPackage.Literals.ROOT__METADATA, -1, m));
		assertNull(OEPEUtil.unsetOrRemoveValue(root, APIPackage.Literals.ROOT__METADATA, -1));
		assertTrue(root.getMetadata() != m);
		// A null owner yields -1 rather than an exception.
		assertEquals(-1, OEPEUtil.setOrAddValue(null, APIPackage.Literals.METADATA__HEADER_NAMES, -1, "x"));
	}
}
