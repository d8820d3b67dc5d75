/*
 * Implements a type map, an object that contains a list of type pairs. Given a source type and a
 * target domain, it returns the mapped types by handing itself to TypeUtil.getMappedTypes. The
 * pair list is created as a containment list on first access. The reflective methods route the
 * pairs feature and the mapping operation, and pass other IDs to BaseObjectImpl.
 */
package oracle.eclipse.tools.impl.type;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Owns its pairs; the mapping itself is computed by TypeUtil.
 */
public class TypeMapImpl extends BaseObjectImpl implements TypeMap
{
	/**
	 * Null until getPairs first runs; eIsSet reads it directly so that a check does not create it.
	 */
	protected EList<TypePair> pairs;

	protected TypeMapImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.TYPE_MAP;
	}

	@Override
	public EList<TypePair> getPairs()
	{
		if (pairs == null)
			pairs = new EObjectContainmentEList<TypePair>(TypePair.class, this, TypePackage.TYPE_MAP__PAIRS);
		return pairs;
	}

	@Override
	public EList<Type> getMappedTypes(Type fromType, Domain toDomain)
	{
		// Nothing is cached here: each call goes to TypeUtil again with this map and the two
		// arguments.
		return TypeUtil.getMappedTypes(this, fromType, toDomain);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_MAP__PAIRS:
			// Reached when a pair moves to another container; basicRemove drops it without calling
			// back into the pair.
			return ((InternalEList<?>) getPairs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_MAP__PAIRS:
			return getPairs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_MAP__PAIRS:
			// Clearing first makes eSet replace the whole list rather than append to it.
			getPairs().clear();
			getPairs().addAll((Collection<? extends TypePair>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_MAP__PAIRS:
			getPairs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_MAP__PAIRS:
			// An empty list counts as unset, the same as one never created.
			return pairs != null && !pairs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
		case TypePackage.TYPE_MAP___GET_MAPPED_TYPES__TYPE_DOMAIN:
			// Arguments are read by position, with index 0 as the source type and index 1 as the
			// target domain; a list with fewer than two elements makes get throw.
			return getMappedTypes((Type) arguments.get(0), (Domain) arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}
}
