package oracle.eclipse.tools.impl.common;

import java.util.Collection;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.CommonPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Annotation</b></em>'. Features: source 2,
 * details 3, contents 4, referenceMap 5. Map entries are contained EObjects.
 * @generated
 */
public class AnnotationImpl extends BaseObjectImpl implements Annotation
{
	protected static final String SOURCE_EDEFAULT = null;

	protected String source = SOURCE_EDEFAULT;

	protected EMap<String, String> details;

	protected EList<EObject> contents;

	protected EMap<String, EList<EObject>> referenceMap;

	protected AnnotationImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.ANNOTATION;
	}

	@Override
	public String getSource()
	{
		return source;
	}

	@Override
	public void setSource(String newSource)
	{
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ANNOTATION__SOURCE, oldSource, source));
	}

	@Override
	public EMap<String, String> getDetails()
	{
		if (details == null)
			details = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, CommonPackage.ANNOTATION__DETAILS);
		return details;
	}

	@Override
	public EList<EObject> getContents()
	{
		if (contents == null)
			contents = new EObjectContainmentEList<EObject>(EObject.class, this, CommonPackage.ANNOTATION__CONTENTS);
		return contents;
	}

	@Override
	public EMap<String, EList<EObject>> getReferenceMap()
	{
		if (referenceMap == null)
			referenceMap = new EcoreEMap<String, EList<EObject>>(CommonPackage.Literals.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY,
					EStringToListOfEObjectsMapEntryImpl.class, this, CommonPackage.ANNOTATION__REFERENCE_MAP);
		return referenceMap;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case CommonPackage.ANNOTATION__DETAILS:
			return ((InternalEList<?>) getDetails()).basicRemove(otherEnd, msgs);
		case CommonPackage.ANNOTATION__CONTENTS:
			return ((InternalEList<?>) getContents()).basicRemove(otherEnd, msgs);
		case CommonPackage.ANNOTATION__REFERENCE_MAP:
			return ((InternalEList<?>) getReferenceMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case CommonPackage.ANNOTATION__SOURCE:
			return getSource();
		case CommonPackage.ANNOTATION__DETAILS:
			if (coreType)
				return getDetails();
			return getDetails().map();
		case CommonPackage.ANNOTATION__CONTENTS:
			return getContents();
		case CommonPackage.ANNOTATION__REFERENCE_MAP:
			if (coreType)
				return getReferenceMap();
			return getReferenceMap().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case CommonPackage.ANNOTATION__SOURCE:
			setSource((String) newValue);
			return;
		case CommonPackage.ANNOTATION__DETAILS:
			((EStructuralFeature.Setting) getDetails()).set(newValue);
			return;
		case CommonPackage.ANNOTATION__CONTENTS:
			getContents().clear();
			getContents().addAll((Collection<? extends EObject>) newValue);
			return;
		case CommonPackage.ANNOTATION__REFERENCE_MAP:
			((EStructuralFeature.Setting) getReferenceMap()).set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.ANNOTATION__SOURCE:
			setSource(SOURCE_EDEFAULT);
			return;
		case CommonPackage.ANNOTATION__DETAILS:
			getDetails().clear();
			return;
		case CommonPackage.ANNOTATION__CONTENTS:
			getContents().clear();
			return;
		case CommonPackage.ANNOTATION__REFERENCE_MAP:
			getReferenceMap().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.ANNOTATION__SOURCE:
			return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
		case CommonPackage.ANNOTATION__DETAILS:
			return details != null && !details.isEmpty();
		case CommonPackage.ANNOTATION__CONTENTS:
			return contents != null && !contents.isEmpty();
		case CommonPackage.ANNOTATION__REFERENCE_MAP:
			return referenceMap != null && !referenceMap.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}
}
