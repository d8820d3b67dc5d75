/*
 * Converts JSON text or an already parsed JsonStructure into a tree of Instance objects.
 * doComputeData parses a non-empty string with javax.json. build wraps the resource set in a
 * JSONDomainHelper that supplies each node's type, then recurses: objects and arrays become
 * parents of their built children, and scalars become leaves holding their value. Each child gets
 * one unit of its parent's progress monitor, and cancellation is checked at every value.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import java.io.StringReader;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonNumber;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.json.JsonString;
import javax.json.JsonStructure;
import javax.json.JsonValue;

import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.ProgressMonitorUtil;
import oracle.eclipse.tools.util.type.domainhelper.JSONDomainHelper;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A helper class that is used to parse JSON data and convert to instance tree.
 * It has two steps
 *
 * 1. parse JSON data into a {@link JsonStructure}
 *
 * 2. build a {@link Instance}
 *
 */
public final class JSONInstanceBuilder extends InstanceBuilder {

	/**
	 * Shared instance; the constructor is private and no per-call state is kept.
	 */
	public static final JSONInstanceBuilder INSTANCE = new JSONInstanceBuilder();

	private JSONInstanceBuilder() {
		super();
	}

	@Override
	protected Object doComputeData(Object content) throws Exception {
		// Empty strings and inputs of any other type yield null, which build then turns into a
		// null result.
		if (content instanceof String && !((String) content).isEmpty()) {
			JsonReader reader = Json.createReader(new StringReader((String) content));
			return reader.read();
		} else if (content instanceof JsonStructure) {
			return content;
		}
		return null;
	}

	@Override
	public Instance build(ResourceSet rs, Object data, IProgressMonitor monitor)
			throws InterruptedException, Exception {
		// A null resource set or non-structure data gives null rather than an exception.
		if (rs == null) {
			return null;
		}
		if (data instanceof JsonStructure) {
			return build(new JSONDomainHelper(rs), (JsonValue) data, monitor);
		}
		return null;
	}

	private Instance build(JSONDomainHelper domainHelper, JsonValue value, IProgressMonitor monitor)
			throws InterruptedException {
		// One unit per value: container cases pass it to a submonitor, and scalar cases report it
		// directly.
		ProgressMonitorUtil.beginTask(monitor, 1);
		ProgressMonitorUtil.checkIfCanceled(monitor);
		Instance instance;
		switch (value.getValueType()) {
			case ARRAY:
				instance = build(domainHelper, (JsonArray) value, ProgressMonitorUtil.submon(monitor, 1));
				instance.setValue_2(Messages.array);
				break;
			case OBJECT:
				instance = build(domainHelper, (JsonObject) value, ProgressMonitorUtil.submon(monitor, 1));
				instance.setValue_2(Messages.object);
				break;
			case STRING:
				instance = TypeFactory.eINSTANCE.createInstance();
				instance.setType(domainHelper.typeString());
				instance.setValue_2(((JsonString) value).getString());
				ProgressMonitorUtil.worked(monitor, 1);
				break;
			case NUMBER:
				instance = TypeFactory.eINSTANCE.createInstance();
				instance.setType(domainHelper.typeNumber());
				// BigDecimal keeps the number exact, so 0.1 is not turned into a binary double
				// approximation.
				instance.setValue_2(((JsonNumber) value).bigDecimalValue());
				ProgressMonitorUtil.worked(monitor, 1);
				break;
			case TRUE:
				instance = TypeFactory.eINSTANCE.createInstance();
				instance.setType(domainHelper.typeTrue());
				instance.setValue_2(Boolean.TRUE);
				ProgressMonitorUtil.worked(monitor, 1);
				break;
			case FALSE:
				instance = TypeFactory.eINSTANCE.createInstance();
				instance.setType(domainHelper.typeFalse());
				instance.setValue_2(Boolean.FALSE);
				ProgressMonitorUtil.worked(monitor, 1);
				break;
			case NULL:
				instance = TypeFactory.eINSTANCE.createInstance();
				// A JSON null has no value; only its type marks it.
				instance.setType(domainHelper.typeNull());
				ProgressMonitorUtil.worked(monitor, 1);
				break;
			default:
				instance = null;
				break;
		}

		// This also fails when the domain helper supplies no type for this kind of value.
		if (instance == null || instance.getType() == null) {
			// Missing type.
			throw new IllegalArgumentException(
					String.format("'%s' cannot be converted to a JSON instance", value)); //$NON-NLS-1$
		}
		ProgressMonitorUtil.done(monitor);
		return instance;

	}

	private Instance build(JSONDomainHelper domainHelper, JsonObject object, IProgressMonitor monitor)
			throws InterruptedException {
		// One unit for the object node plus one per property, so {"a":1,"b":[]} gives 3 units.
		ProgressMonitorUtil.beginTask(monitor, object.size() + 1);
		Instance instance = TypeFactory.eINSTANCE.createInstance();
		instance.setType(domainHelper.typeObject());
		ProgressMonitorUtil.worked(monitor, 1);
		for (Map.Entry<String, JsonValue> property : object.entrySet()) {
			JsonValue value = property.getValue();
			Instance child = build(domainHelper, value, ProgressMonitorUtil.submon(monitor, 1));
			// The property name becomes the child's type name, and children follow the object's
			// entry order.
			child.setTypeName(property.getKey());
			instance.getChildren().add(child);
		}
		ProgressMonitorUtil.done(monitor);
		return instance;
	}

	private Instance build(JSONDomainHelper domainHelper, JsonArray array, IProgressMonitor monitor)
			throws InterruptedException {
		// An empty array begins a task of zero units and gets no children.
		ProgressMonitorUtil.beginTask(monitor, array.size());
		Instance instance = TypeFactory.eINSTANCE.createInstance();
		instance.setType(domainHelper.typeArray());
		for (JsonValue value : array) {
			// Array children get no type name; their position in the list is their only index.
			Instance child = build(domainHelper, value, ProgressMonitorUtil.submon(monitor, 1));
			instance.getChildren().add(child);
		}
		ProgressMonitorUtil.done(monitor);
		return instance;
	}

}
