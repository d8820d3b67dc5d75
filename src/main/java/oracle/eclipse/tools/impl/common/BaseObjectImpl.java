package oracle.eclipse.tools.impl.common;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Base Object</b></em>'. Owns the annotations
 * (feature 0) and holds the description (feature 1).
 * @generated
 */
public abstract class BaseObjectImpl extends MinimalEObjectImpl.Container implements BaseObject
{
	protected EList<Annotation> annotations;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected BaseObjectImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.BASE_OBJECT;
	}

	@Override
	public EList<Annotation> getAnnotations()
	{
		if (annotations == null)
			annotations = new EObjectContainmentEList<Annotation>(Annotation.class, this, CommonPackage.BASE_OBJECT__ANNOTATIONS);
		return annotations;
	}

	@Override
	public String getDescription()
	{
		return description;
	}

	@Override
	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_OBJECT__DESCRIPTION, oldDescription, description));
	}

	/**
	 * @generated NOT
	 */
	@Override
	public Annotation getAnnotation(String source)
	{
		return CommonUtil.getAnnotation(this, source);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case CommonPackage.BASE_OBJECT__ANNOTATIONS:
			return ((InternalEList<?>) getAnnotations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case CommonPackage.BASE_OBJECT__ANNOTATIONS:
			return getAnnotations();
		case CommonPackage.BASE_OBJECT__DESCRIPTION:
			return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case CommonPackage.BASE_OBJECT__ANNOTATIONS:
			getAnnotations().clear();
			getAnnotations().addAll((Collection<? extends Annotation>) newValue);
			return;
		case CommonPackage.BASE_OBJECT__DESCRIPTION:
			setDescription((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.BASE_OBJECT__ANNOTATIONS:
			getAnnotations().clear();
			return;
		case CommonPackage.BASE_OBJECT__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.BASE_OBJECT__ANNOTATIONS:
			return annotations != null && !annotations.isEmpty();
		case CommonPackage.BASE_OBJECT__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
		case CommonPackage.BASE_OBJECT___GET_ANNOTATION__STRING:
			return getAnnotation((String) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}
}
