/*
 * Models the root of an API document. It owns a containment list of paths, keeps a second list of
 * metadata objects that it only refers to, and holds one metadata object that its constructor
 * creates and attaches to itself. The reflective switches expose all three features, but eSet and
 * eUnset have no metadata case, so those calls fall through to the superclass. The metadata field
 * changes only through basicSetMetadata, which the constructor and inverse removal call.
 * Refreshing metadata is handed to a utility that receives the root itself.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.impl.common.NamedObjectImpl;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The root of an API document. It owns its paths and a transient metadata object, which is
 * created with the root and is neither saved nor copied.
 */
public class RootImpl extends NamedObjectImpl implements Root {
	/**
	 * Set once by the constructor, and cleared only when the metadata is detached through
	 * eInverseRemove.
	 */
	protected Metadata metadata;

	/**
	 * Created lazily by getPaths. It is null until the first access, and eIsSet treats that the
	 * same as an empty list.
	 */
	protected EList<Path> paths;

	protected EList<Metadata> referencedMetadatas;

	protected RootImpl() {
		super();
		// The metadata is not changeable, so the root builds its own; no adapters exist yet, so
		// nothing is notified.
		Metadata newMetadata = APIFactory.eINSTANCE.createMetadata();
		((InternalEObject) newMetadata).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - APIPackage.ROOT__METADATA, null, null);
		// The container link is made first, through EMF's negative opposite-feature ID for a
		// containment with no declared opposite, and only then is the field stored. The chain that
		// comes back is not dispatched, which matters only if listeners could already exist.
		basicSetMetadata(newMetadata, null);
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.ROOT;
	}

	@Override
	public Metadata getMetadata() {
		return metadata;
	}

	/**
	 * Stores the reference without touching the container of the old or new metadata. When
	 * listeners exist, the SET notification is added to the given chain, or becomes the chain if
	 * none was given, and the caller must dispatch whatever is returned.
	 */
	public NotificationChain basicSetMetadata(Metadata newMetadata, NotificationChain msgs) {
		Metadata oldMetadata = metadata;
		metadata = newMetadata;

		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, APIPackage.ROOT__METADATA,
					oldMetadata, newMetadata);

			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}

		return msgs;
	}

	@Override
	public EList<Path> getPaths() {
		if (paths == null) {
			// A containment list sets this root as the container of each added path and takes the
			// path away from any former container.
			paths = new EObjectContainmentEList<Path>(Path.class, this, APIPackage.ROOT__PATHS);
		}

		return paths;
	}

	@Override
	public EList<Metadata> getReferencedMetadatas() {
		if (referencedMetadatas == null) {
			// These metadata objects are referenced, not contained. The resolving list swaps a
			// proxy for its loaded object when that element is read.
			referencedMetadatas = new EObjectResolvingEList<Metadata>(Metadata.class, this, APIPackage.ROOT__REFERENCED_METADATAS);
		}

		return referencedMetadatas;
	}

	@Override
	public void refreshMetadata(boolean loadDefaultMetadata, boolean syncRootMetadata)
			throws IOException {
		// The root passes itself with both flags unchanged, and any IOException from the utility
		// reaches the caller.
		APIUtil.refreshMetadata(this, loadDefaultMetadata, syncRootMetadata);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case APIPackage.ROOT__METADATA:
			// Reached when the metadata is taken from this root elsewhere, for example by moving
			// it to another container. The field is cleared, and its notification joins the given
			// chain.
			return basicSetMetadata(null, msgs);

		case APIPackage.ROOT__PATHS:
			// basicRemove drops the path without starting another inverse removal, since the other
			// end began this one.
			return ((InternalEList<?>) getPaths()).basicRemove(otherEnd, msgs);
		}

		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.ROOT__METADATA:
			return getMetadata();

		case APIPackage.ROOT__PATHS:
			return getPaths();

		case APIPackage.ROOT__REFERENCED_METADATAS:
			return getReferencedMetadatas();
		}

		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.ROOT__PATHS:
			// A reflective set replaces the list contents: it clears the list first, then adds
			// newValue's elements in their order.
			getPaths().clear();
			getPaths().addAll((Collection<? extends Path>) newValue);
			return;

		case APIPackage.ROOT__REFERENCED_METADATAS:
			getReferencedMetadatas().clear();
			getReferencedMetadatas().addAll((Collection<? extends Metadata>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.ROOT__PATHS:
			getPaths().clear();
			return;

		case APIPackage.ROOT__REFERENCED_METADATAS:
			getReferencedMetadatas().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.ROOT__METADATA:
			// Metadata counts as set from construction onward, until an inverse removal clears it.
			return metadata != null;

		case APIPackage.ROOT__PATHS:
			return paths != null && !paths.isEmpty();

		case APIPackage.ROOT__REFERENCED_METADATAS:
			return referencedMetadatas != null && !referencedMetadatas.isEmpty();
		}

		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case APIPackage.ROOT___REFRESH_METADATA__BOOLEAN_BOOLEAN:
			try {
				// The arguments are unboxed in their declared order: loadDefaultMetadata first,
				// then syncRootMetadata. The operation always returns null.
				refreshMetadata((Boolean) arguments.get(0), (Boolean) arguments.get(1));
				return null;
			} catch (Throwable throwable) {
				// Any failure, including an IOException from the refresh, is wrapped so that
				// reflective callers receive an InvocationTargetException carrying the cause.
				throw new InvocationTargetException(throwable);
			}
		}

		return super.eInvoke(operationID, arguments);
	}
}
