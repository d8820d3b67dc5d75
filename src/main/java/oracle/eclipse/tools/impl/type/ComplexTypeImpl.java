/*
 * Implements a complex type as an EMF object that contains two lists, attributes and unique
 * indexes. Each list is created as a containment list on first access, so adding an element makes
 * this type its container. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove
 * route these two feature IDs to the lists and pass every other ID to TypeImpl. eInvoke does the
 * same for the single operation, which filters out excluded attributes. Setting a list replaces
 * its whole content, and a list counts as set only when it holds at least one element.
 */
package oracle.eclipse.tools.impl.type;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.UniqueIndex;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Owns its attributes and unique indexes.
 */
public class ComplexTypeImpl extends TypeImpl implements ComplexType
{
	/**
	 * Null until getAttributes first runs; eIsSet reads the field directly so that a check never
	 * creates an empty list.
	 */
	protected EList<Attribute> attributes;
	protected EList<UniqueIndex> uniqueIndexes;

	protected ComplexTypeImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.COMPLEX_TYPE;
	}

	@Override
	public EList<Attribute> getAttributes()
	{
		// The list is created lazily, so a type that never touches its attributes holds no list;
		// the containment list records this type as the container of each attribute added to it.
		if (attributes == null)
			attributes = new EObjectContainmentEList<Attribute>(Attribute.class, this, TypePackage.COMPLEX_TYPE__ATTRIBUTES);
		return attributes;
	}

	@Override
	public EList<UniqueIndex> getUniqueIndexes()
	{
		if (uniqueIndexes == null)
			uniqueIndexes = new EObjectContainmentEList<UniqueIndex>(UniqueIndex.class, this, TypePackage.COMPLEX_TYPE__UNIQUE_INDEXES);
		return uniqueIndexes;
	}

	@Override
	public EList<Attribute> getNonExcludedAttributes()
	{
		// A read-only snapshot in attribute order; changing the attributes later does not change
		// a list already returned.
		EList<Attribute> result = new BasicEList<Attribute>(getAttributes().size());
		// Iterating through getAttributes creates the list if needed; for example, attributes a, b
		// and c with only b excluded give the list [a, c].
		for (Attribute attribute : getAttributes())
		{
			if (!attribute.isExcludeFromRepresentations())
				result.add(attribute);
		}
		return ECollections.unmodifiableEList(result);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.COMPLEX_TYPE__ATTRIBUTES:
			// Reached when an attribute leaves this type for another container; basicRemove drops
			// it without calling back into the attribute, which would start the removal over
			// again.
			return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd, msgs);
		case TypePackage.COMPLEX_TYPE__UNIQUE_INDEXES:
			return ((InternalEList<?>) getUniqueIndexes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.COMPLEX_TYPE__ATTRIBUTES:
			return getAttributes();
		case TypePackage.COMPLEX_TYPE__UNIQUE_INDEXES:
			return getUniqueIndexes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.COMPLEX_TYPE__ATTRIBUTES:
			// Clearing first makes eSet a full replacement: setting [x] on a type holding [a, b]
			// leaves [x]. newValue must be a collection, or the cast below fails.
			getAttributes().clear();
			getAttributes().addAll((Collection<? extends Attribute>) newValue);
			return;
		case TypePackage.COMPLEX_TYPE__UNIQUE_INDEXES:
			getUniqueIndexes().clear();
			getUniqueIndexes().addAll((Collection<? extends UniqueIndex>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.COMPLEX_TYPE__ATTRIBUTES:
			getAttributes().clear();
			return;
		case TypePackage.COMPLEX_TYPE__UNIQUE_INDEXES:
			getUniqueIndexes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.COMPLEX_TYPE__ATTRIBUTES:
			// Reads the field rather than the getter so that the check does not create the list;
			// an empty list counts as unset, the same as a null one.
			return attributes != null && !attributes.isEmpty();
		case TypePackage.COMPLEX_TYPE__UNIQUE_INDEXES:
			return uniqueIndexes != null && !uniqueIndexes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
		// The only operation handled here; any other operation ID goes to TypeImpl.
		case TypePackage.COMPLEX_TYPE___GET_NON_EXCLUDED_ATTRIBUTES:
			return getNonExcludedAttributes();
		}
		return super.eInvoke(operationID, arguments);
	}
}
