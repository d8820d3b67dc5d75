/*
 * Unit tests for profile objects that keep their values as annotations on model elements. They
 * read and write string, boolean and reference values through BaseProfileObject and
 * ProfileObjectModelUtil, check that entries set to their defaults are cleared, and run validators
 * from a scope map. Each test gets a fresh path and a profile from ProfileManagerTest's manager,
 * and that profile's source keys the annotations.
 */
package oracle.eclipse.tools.rest.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.rest.api.APIUtil;
import oracle.eclipse.tools.util.rest.profile.ProfileObjectModelUtil;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProfileObjectTest {

	/** A caller's profile object wrapping a path. */
	static class PathObject extends BaseProfileObject<Path> {
		PathObject(IRESTProfile profile, Path path) {
			// Passes null for the middle base argument and wraps the path, whose annotations the
			// tests then inspect.
			super(profile, null, path);
		}

		@Override
		public List<? extends ProfileChildObject> getChildren() {
			// No child objects; the tests only touch this object's own values.
			return Collections.emptyList();
		}
	}

	/** A caller's property: a detail (string) or a reference-map entry, validated through the scope map. */
	static class Prop<B, V> implements IAnnotationProperty<B, V> {
		/**
		 * key names the detail or reference-map entry, detail chooses which of those two stores is
		 * used, and required is returned by isRequired.
		 */
		final String key;
		final Class<V> type;
		final boolean detail;
		final boolean required;

		Prop(String key, Class<V> type, boolean detail, boolean required) {
			this.key = key;
			this.type = type;
			this.detail = detail;
			this.required = required;
		}

		@Override
		public String getPropertyKey(B bean) {
			return key;
		}

		@Override
		public Class<V> getPropertyValueType() {
			return type;
		}

		@Override
		public V getValue(B bean) {
			// Returns no value; the tests pass values directly to validate and to the set methods.
			return null;
		}

		@Override
		public List<V> getValues(B bean) {
			return null;
		}

		@Override
		public void setValue(B bean, V value) {
		}

		@Override
		public void setValues(B bean, List<V> values) {
		}

		@Override
		public boolean isRequired(B bean) {
			return required;
		}

		@Override
		public boolean isMultiple() {
			return false;
		}

		@Override
		public Diagnostic validate(B bean, V value, IProfileObjectValidationScopeMap scopeMap) {
			// Runs each validator in the scope map that applies to this bean and property and
			// keeps only the non-OK results. BasicDiagnostic raises its severity to its worst
			// child, so with no problems the result stays OK.
			final BasicDiagnostic result = new BasicDiagnostic();
			for (IProfileObjectValidator validator : scopeMap.getValidators()) {
				if (validator.appliesTo(bean, this)) {
					final Diagnostic diagnostic = validator.validate(this, bean, value, scopeMap);
					if (diagnostic.getSeverity() != Diagnostic.OK) {
						result.add(diagnostic);
					}
				}
			}
			return result;
		}

		@Override
		public boolean needsAnnotationPropertyEntry(B bean, V value) {
			// Any non-null value needs an entry.
			return value != null;
		}

		@Override
		public boolean hasAnnotationPropertyEntry(B bean) {
			return false;
		}

		@Override
		public boolean usesAnnotationDetail() {
			return detail;
		}

		@Override
		public boolean usesAnnotationReferenceMap() {
			// Always the other store from usesAnnotationDetail.
			return !detail;
		}

		@Override
		public String getStringValue(V value) {
			return String.valueOf(value);
		}

		@SuppressWarnings("unchecked")
		@Override
		public EList<EObject> getListEObjectsValue(V value) {
			// Used for reference-map properties, where the tests make V an EList.
			return (EList<EObject>) value;
		}
	}

	/** A caller's validator that only looks at "name". */
	static class NameValidator implements IProfileObjectValidator {
		@Override
		public <O, V> Diagnostic validate(IAnnotationProperty<O, V> property, O object, V value, IProfileObjectValidationScopeMap scopeMap) {
			// Warns only on the exact value "bad"; any other value, null included, is OK.
			return "bad".equals(value) ? new BaseProfileObjectPropertyDiagnostic<>(property, Diagnostic.WARNING, "bad name") : Diagnostic.OK_INSTANCE;
		}

		@Override
		public <O, V> boolean appliesTo(O object, IAnnotationProperty<O, V> property) {
			// Chooses properties by key alone, so it runs for any bean type.
			return "name".equals(property.getPropertyKey(object));
		}
	}

	static class ScopeMap extends AbstractProfileObjectValidationScopeMap {
		private static final long serialVersionUID = 1L;

		@Override
		protected List<? extends IProfileObjectValidator> createProfileObjectValidators() {
			// Only NameValidator is supplied here; scopeMapValidatorsReportMissingRequiredValue
			// shows that the base map appends its default validator after it.
			return Arrays.asList(new NameValidator());
		}
	}

	private Path path;
	private IRESTProfile profile;

	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	@Before
	public void setUp() {
		// A fresh root, path and profile for each test keep annotations from leaking between
		// tests.
		final Root root = APIFactory.eINSTANCE.createRoot();
		final Domain domain = TypeFactory.eINSTANCE.createDomain();
		path = ProfileManagerTest.addPath(root, "orders");
		final ProfileManagerTest.TestManager manager = new ProfileManagerTest.TestManager(true);
		profile = manager.createProfile(root, domain, ProfileManagerTest.newProfile(manager.getUniqueSourceId(), "p"));
	}

	@Test
	public void valuesThroughModelHandler() {
		final PathObject object = new PathObject(profile, path);
		final Prop<PathObject, String> text = new Prop<>("text", String.class, true, false);
		final Prop<PathObject, String> flag = new Prop<>("flag", String.class, true, false);
		// Raw EList, so the property can hold any list of references.
		final Prop<PathObject, EList> ref = new Prop<>("ref", EList.class, false, false);
		final ComplexType type = TypeFactory.eINSTANCE.createComplexType();
		final ComplexType other = TypeFactory.eINSTANCE.createComplexType();
		other.setName("other");

		// absent keys give the defaults
		assertEquals("d", object.getStringValue("text", "d"));
		assertTrue(object.getBooleanValue("flag", true));
		assertSame(other, object.getReferenceValue("ref", other));

		// Writes go into the path's annotation keyed by the profile source: text and flag as
		// details, ref in the reference map.
		object.setStringValue(text, "v", "d");
		object.setStringValue(flag, "true", "false");
		object.setReferenceMapValue(ref, type, null);
		final Annotation annotation = path.getAnnotation(profile.getSource());
		assertEquals("v", annotation.getDetails().get("text"));
		assertEquals("v", object.getStringValue("text", "d"));
		assertTrue(object.getBooleanValue("flag", false));
		assertSame(type, object.getReferenceValue("ref", null));
		// A single reference also reads back as a one-element list.
		assertEquals(Collections.singletonList(type), object.getReferenceListValue("ref", null));

		// a default value clears the entry; the annotation stays while it holds others
		object.setStringValue(text, "d", "d");
		assertFalse(annotation.getDetails().containsKey("text"));
		assertEquals("d", object.getStringValue("text", "d"));
		// A blank value clears flag too; the annotation survives here only because ref still holds
		// an entry.
		object.setStringValue(flag, " ", "false");
		assertSame(annotation, path.getAnnotation(profile.getSource()));
		// Clearing the last entry removes the whole annotation from the path.
		object.setReferenceMapValue(ref, (EObject) null, null);
		assertNull(path.getAnnotation(profile.getSource()));
		assertTrue(path.getAnnotations().isEmpty());

		// a key holding null gives null, not the default
		object.setStringValue(text, "v", null);
		// The setter recreated the annotation (null default); explicit null entries are then put
		// in directly.
		path.getAnnotation(profile.getSource()).getDetails().put("text", null);
		path.getAnnotation(profile.getSource()).getReferenceMap().put("ref", null);
		assertNull(object.getStringValue("text", "d"));
		assertNull(object.getReferenceValue("ref", other));
		// A null list entry reads as an empty list, not the default.
		assertTrue(object.getReferenceListValue("ref", new BasicEList<EObject>(Collections.singletonList(other))).isEmpty());

		// a list value equal to the default clears the entry
		object.setReferenceMapValue(ref, new BasicEList<EObject>(Arrays.asList(type, other)), new BasicEList<EObject>());
		assertEquals(Arrays.asList(type, other), object.getReferenceListValue("ref", null));
		// The same two-element list given as the default removes the entry, so the single read
		// falls back to other.
		object.setReferenceMapValue(ref, new BasicEList<EObject>(Arrays.asList(type, other)), new BasicEList<EObject>(Arrays.asList(type, other)));
		assertSame(other, object.getReferenceValue("ref", other));
	}

	@Test
	public void valuesThroughProfileObjectModelUtil() {
		// Static helpers that take the profile and element directly; the storage is chosen by the
		// value class given.
		ProfileObjectModelUtil.setValue(profile, path, "text", String.class, "v", "d");
		ProfileObjectModelUtil.setValue(profile, path, "flag", Boolean.class, true, false);
		assertEquals("v", ProfileObjectModelUtil.getStringValue(profile, path, "text", "d"));
		assertTrue(ProfileObjectModelUtil.getBooleanValue(profile, path, "flag", false));
		assertEquals("d", ProfileObjectModelUtil.getStringValue(profile, path, "absent", "d"));

		// false equals the default, so the flag detail is removed, while text keeps the annotation
		// alive.
		ProfileObjectModelUtil.setValue(profile, path, "flag", Boolean.class, false, false);
		assertFalse(path.getAnnotation(profile.getSource()).getDetails().containsKey("flag"));
		// With text at its default no entries remain, and the annotation goes.
		ProfileObjectModelUtil.setValue(profile, path, "text", String.class, "d", "d");
		assertNull(path.getAnnotation(profile.getSource()));
		assertEquals("d", ProfileObjectModelUtil.getStringValue(profile, path, "text", "d"));
		ProfileObjectModelUtil.setValue(profile, path, "text", String.class, "v", "d");
		// A null value clears the entry as well.
		ProfileObjectModelUtil.setValue(profile, path, "text", String.class, null, "d");
		assertNull(path.getAnnotation(profile.getSource()));

		// Integer values are refused with UnsupportedOperationException.
		assertThrows(UnsupportedOperationException.class,
				() -> ProfileObjectModelUtil.setValue(profile, path, "n", Integer.class, 1, 0));
	}

	@Test
	public void scopeMapValidatorsReportMissingRequiredValue() {
		final ScopeMap scope = new ScopeMap();
		// The map builds its list once, with the caller's validators first and then the default
		// one, and returns the same list on later calls.
		final List<? extends IProfileObjectValidator> validators = scope.getValidators();
		assertEquals(2, validators.size());
		assertTrue(validators.get(0) instanceof NameValidator);
		assertTrue(validators.get(1) instanceof AbstractProfileObjectValidationScopeMap.DefaultProfileObjectValidator);
		assertSame(validators, scope.getValidators());

		final Prop<String, String> name = new Prop<>("name", String.class, true, true);
		// A required name with a null value makes the default validator report an error whose
		// message names the bean's text and the key.
		final Diagnostic missing = name.validate("Order", null, scope);
		assertEquals(Diagnostic.ERROR, missing.getSeverity());
		final Diagnostic child = missing.getChildren().get(0);
		assertTrue(child instanceof BaseProfileObjectPropertyDiagnostic);
		assertSame(name, ((BaseProfileObjectPropertyDiagnostic<?, ?>) child).getProperty());
		assertEquals("Order: a value is required for name.", child.getMessage());

		// "bad" triggers NameValidator's warning, and the required check passes because a value is
		// present.
		assertEquals(Diagnostic.WARNING, name.validate("Order", "bad", scope).getSeverity());
		assertEquals(Diagnostic.OK, name.validate("Order", "good", scope).getSeverity());
		// note is not required and NameValidator ignores that key, so null passes.
		assertEquals(Diagnostic.OK, new Prop<String, String>("note", String.class, true, false).validate("Order", null, scope).getSeverity());
		// The label provider shows a null value as "<null>".
		assertEquals("<null>", scope.getValidationLabelProvider().getValueLabel(null, null));
	}
}
