package oracle.eclipse.tools.impl.common;

import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static CommonFactory init()
	{
		try
		{
			CommonFactory theCommonFactory = (CommonFactory) EPackage.Registry.INSTANCE.getEFactory(CommonPackage.eNS_URI);
			if (theCommonFactory != null)
			{
				return theCommonFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CommonFactoryImpl();
	}

	public CommonFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// The IDs are the classifier IDs of CommonPackage; 0, 2 and 4 are abstract. The map entry
		// (6) is created here when an entry is put into an Annotation's referenceMap.
		switch (eClass.getClassifierID())
		{
		case CommonPackage.ANNOTATION:
			return createAnnotation();
		case CommonPackage.NAME_VALUE_PAIR:
			return createNameValuePair();
		case CommonPackage.NAME_OBJECT_VALUE_PAIR:
			return createNameObjectValuePair();
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY:
			return (EObject) createEStringToListOfEObjectsMapEntry();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Annotation createAnnotation()
	{
		AnnotationImpl annotation = new AnnotationImpl();
		return annotation;
	}

	@Override
	public NameValuePair createNameValuePair()
	{
		NameValuePairImpl nameValuePair = new NameValuePairImpl();
		return nameValuePair;
	}

	@Override
	public NameObjectValuePair createNameObjectValuePair()
	{
		NameObjectValuePairImpl nameObjectValuePair = new NameObjectValuePairImpl();
		return nameObjectValuePair;
	}

	public Map.Entry<String, EList<EObject>> createEStringToListOfEObjectsMapEntry()
	{
		EStringToListOfEObjectsMapEntryImpl eStringToListOfEObjectsMapEntry = new EStringToListOfEObjectsMapEntryImpl();
		return eStringToListOfEObjectsMapEntry;
	}

	@Override
	public CommonPackage getCommonPackage()
	{
		return (CommonPackage) getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static CommonPackage getPackage()
	{
		return CommonPackage.eINSTANCE;
	}
}
