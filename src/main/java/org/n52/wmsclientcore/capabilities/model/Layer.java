/*
 * Holds one layer of a parsed map-service capabilities document and links it to its parent and
 * child layers to form a tree. Scalar values sit beside "_has_" flags, and the repeated elements
 * sit in ordered vectors or in hash maps keyed by CRS or by dimension name. The collections exist
 * only after init() runs; most accessors dereference them without a null check.
 * checkForInheritedAttributesInLayerList walks the tree top-down and fills gaps in each child from
 * its parent. The getAll* methods and setters that take zero or null pull values from the ancestor
 * chain instead.
 */
package org.n52.wmsclientcore.capabilities.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.n52.wmsclientcore.capabilities.util.CapabilitiesElement;
import org.w3c.dom.Element;

/**
 * Subclasses supply initExtent, which runs during inheritance after the parent's bounding boxes
 * and dimensions are merged in. Before and after that call the class keeps its own state and
 * reaches the tree only through the parent field.
 */
public abstract class Layer extends CapabilitiesElement implements
        Serializable {
    private static final long serialVersionUID = -6641700172270260070L;
    private String _name;
    private String _title;
    private String _abstract;
    private KeywordList _keywordList;
    /**
     * Supported CRS codes in insertion order; duplicates are kept because nothing checks for them.
     */
    private Vector<String> _CRSList;
    private EX_GeographicBoundingBox _EX_GeographicBoundingBox;
    /**
     * One box per CRS string, so a second box for the same CRS replaces the first; iteration order
     * is the HashMap's, not insertion order.
     */
    private Map<String, BoundingBox> _boundingBoxList;
    /**
     * Keyed by Dimension.getName(), so dimensions with equal names overwrite one another.
     */
    private Map<String, Dimension> _dimensionList;
    private Attribution _attribution;
    private Vector<AuthorityURL> _authorityURLList;
    private Vector<Identifier> _identifierList;
    private Vector<MetadataURL> _metadataURLList;
    private Vector<DataURL> _dataURLList;
    private Vector<FeatureListURL> _featureListURLList;
    private Vector<Style> _styleList;
    private double _minScaleDenominator;
    /**
     * Each "_has_" flag records whether its paired primitive was ever set, since 0, 0.0 or false
     * cannot mark "absent" on their own.
     */
    private boolean _has_minScaleDenominator;
    private double _maxScaleDenominator;
    private boolean _has_maxScaleDenominator;
    /**
     * Direct children only; deeper layers are reached by recursion through each child's own list.
     */
    private Vector<Layer> _layerList;
    private boolean _queryable;
    private boolean _has_queryable;
    private int _cascaded;
    private boolean _has_cascaded;
    private boolean _opaque;
    private boolean _has_opaque;
    private boolean _noSubsets;
    private boolean _has_noSubsets;
    private int _fixedWidth;
    private boolean _has_fixedWidth;
    private int _fixedHeight;
    private boolean _has_fixedHeight;

    /**
     * Copies the array into a fresh Vector in the same order, so the getAll* searches can call
     * addAll on the result.
     */
    private Vector<Object> convert2Vector(final Object[] x) {
        final Vector<Object> v = new Vector<Object>();
        for (final Object o : x) {
            v.add(o);
        }
        return v;
    }

    /**
     * A layer built without a parent counts as the root, because isRoot tests parent for null.
     */
    public Layer(final Element base) {
        this(base, null);
    }

    /**
     * The collections stay null here; callers must run init() before using any list or map
     * accessor.
     */
    public Layer(final Element base, final Layer parent) {
        super(base);
        this.parent = parent;

    }

    public void addAuthorityURL(final AuthorityURL vAuthorityURL)
            throws IndexOutOfBoundsException {
        // Appends at the end; the Vector grows as needed.
        _authorityURLList.addElement(vAuthorityURL);
    }

    public void addAuthorityURL(final int index, final AuthorityURL vAuthorityURL)
            throws IndexOutOfBoundsException {
        // Vector.insertElementAt shifts later entries right and accepts any index from 0 to size;
        // an index outside that range throws ArrayIndexOutOfBoundsException.
        _authorityURLList.insertElementAt(vAuthorityURL, index);
    }

    public void addBoundingBox(final BoundingBox boundingBox)
            throws IndexOutOfBoundsException {
        // Keys by the box's CRS, so adding a second box for, say, EPSG:4326 replaces the stored
        // one rather than keeping both.
        _boundingBoxList.put(boundingBox.getCRS(), boundingBox);
    }

    public void addCRS(final int index, final String CRS)
            throws IndexOutOfBoundsException {
        _CRSList.insertElementAt(CRS, index);
    }

    public void addCRS(final String CRS) throws IndexOutOfBoundsException {
        _CRSList.addElement(CRS);
    }

    public void addDataURL(final DataURL vDataURL)
            throws IndexOutOfBoundsException {
        _dataURLList.addElement(vDataURL);
    }

    public void addDataURL(final int index, final DataURL vDataURL)
            throws IndexOutOfBoundsException {
        _dataURLList.insertElementAt(vDataURL, index);
    }

    public void addDimension(final Dimension dimension)
            throws IndexOutOfBoundsException {
        // Keys by name, so a dimension whose name is already present overwrites the earlier one.
        _dimensionList.put(dimension.getName(), dimension);
    }

    public void addFeatureListURL(final FeatureListURL vFeatureListURL)
            throws IndexOutOfBoundsException {
        _featureListURLList.addElement(vFeatureListURL);
    }

    public void addFeatureListURL(final int index, final FeatureListURL vFeatureListURL)
            throws IndexOutOfBoundsException {
        _featureListURLList.insertElementAt(vFeatureListURL, index);
    }

    public void addIdentifier(final Identifier vIdentifier)
            throws IndexOutOfBoundsException {
        _identifierList.addElement(vIdentifier);
    }

    public void addIdentifier(final int index, final Identifier vIdentifier)
            throws IndexOutOfBoundsException {
        _identifierList.insertElementAt(vIdentifier, index);
    }

    public void addLayer(final int index, final Layer layer)
            throws IndexOutOfBoundsException {
        // Only stores the child; its parent link is fixed in its own constructor and is not set
        // here.
        _layerList.insertElementAt(layer, index);
    }

    public void addLayer(final Layer layer) throws IndexOutOfBoundsException {
        _layerList.addElement(layer);
    }

    public void addMetadataURL(final int index, final MetadataURL vMetadataURL)
            throws IndexOutOfBoundsException {
        _metadataURLList.insertElementAt(vMetadataURL, index);
    }

    public void addMetadataURL(final MetadataURL vMetadataURL)
            throws IndexOutOfBoundsException {
        _metadataURLList.addElement(vMetadataURL);
    }

    public void addStyle(final int index, final Style vStyle)
            throws IndexOutOfBoundsException {
        _styleList.insertElementAt(vStyle, index);
    }

    public void addStyle(final Style vStyle) throws IndexOutOfBoundsException {
        _styleList.addElement(vStyle);
    }

    /**
     * Recurses top-down: each child first takes values from its parent and only then processes its
     * own children, so a grandchild copies from a parent that already holds inherited values. Does
     * nothing when the child list was never initialized, because getLayer() then returns null.
     */
    public void checkForInheritedAttributesInLayerList() {
        if (getLayer() != null) {
            for (int i = 0; i < getLayerCount(); i++) {
                // Children built without a parent are roots and have nothing to inherit, so only
                // their subtrees are visited.
                if (!getLayer(i).isRoot()) {
                    getLayer(i).initInheritedAttributeValues();
                }
                // Runs for roots too, so nested layers below a parentless child are still
                // processed.
                getLayer(i).checkForInheritedAttributesInLayerList();
            }
        }
    }

    public void deleteCascaded() {
        // Only the flag is cleared; getCascaded still returns the last stored number.
        _has_cascaded = false;
    }

    public void deleteFixedHeight() {
        _has_fixedHeight = false;
    }

    public void deleteFixedWidth() {
        _has_fixedWidth = false;
    }

    public void deleteMaxScaleDenominator() {
        _has_maxScaleDenominator = false;
    }

    public void deleteMinScaleDenominator() {
        _has_minScaleDenominator = false;
    }

    public void deleteNoSubsets() {
        _has_noSubsets = false;
    }

    public void deleteOpaque() {
        _has_opaque = false;
    }

    public void deleteQueryable() {
        _has_queryable = false;
    }

    public boolean dimensionExists(final String dimension) {
        // Matches the exact name key, so case matters.
        return _dimensionList.containsKey(dimension);
    }

    /**
     * Returns true only when a dimension with this name exists and its content is not the empty
     * string.
     */
    public boolean dimensionHasContents(final String dimension) {
        if (!_dimensionList.containsKey(dimension)) {
            return false;
        } else {
            if (_dimensionList.get(dimension).getContent().equals("")) {
                return false;
            } else {
                return true;
            }
        }
    }

    public Enumeration<AuthorityURL> enumerateAuthorityURL() {
        // The enumeration reads the live Vector, not a snapshot like the array getters give.
        return _authorityURLList.elements();
    }

    public Enumeration<String> enumerateCRS() {
        return _CRSList.elements();
    }

    public Enumeration<DataURL> enumerateDataURL() {
        return _dataURLList.elements();
    }

    public Enumeration<FeatureListURL> enumerateFeatureListURL() {
        return _featureListURLList.elements();
    }

    public Enumeration<Identifier> enumerateIdentifier() {
        return _identifierList.elements();
    }

    public Enumeration<Layer> enumerateLayer() {
        return _layerList.elements();
    }

    public Enumeration<MetadataURL> enumerateMetadataURL() {
        return _metadataURLList.elements();
    }

    public Enumeration<Style> enumerateStyle() {
        return _styleList.elements();
    }

    /**
     * Depth-first pre-order: this layer is added first, then each child's subtree in list order,
     * so a root with children A and B, where A has child C, yields root, A, C, B.
     */
    public void fillLayerList(final ArrayList<Layer> layerList) {
        layerList.add(this);
        // Guards the case where init() was never called on this layer.
        if (_layerList != null) {
            for (Layer layer : _layerList) {
                layer.fillLayerList(layerList);
            }
        }
    }

    public String getAbstract() {
        return _abstract;
    }

    /**
     * Starts an empty result and lets the recursive search walk from this layer up through all its
     * ancestors.
     */
    public Vector<Object> getAllCRS() {
        final Vector<Object> all = new Vector<Object>();
        return searchAllCRS(all);
    }

    /**
     * The search stops before the root, so the root's own dimensions are not included.
     */
    public Vector<Object> getAllDimension() {
        final Vector<Object> all = new Vector<Object>();
        return searchAllDimension(all);
    }

    /**
     * As with dimensions, the ancestor walk stops before the root, whose styles are not included.
     */
    public Vector<Object> getAllStyles() {
        final Vector<Object> all = new Vector<Object>();
        return searchAllStyles(all);
    }

    public Attribution getAttribution() {
        return _attribution;
    }

    /**
     * Returns a new array, so changing it does not alter the stored list.
     */
    public AuthorityURL[] getAuthorityURL() {
        final int size = _authorityURLList.size();
        final AuthorityURL[] mArray = new AuthorityURL[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _authorityURLList.elementAt(index);
        }
        return mArray;
    }

    public AuthorityURL getAuthorityURL(final int index)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _authorityURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _authorityURLList.elementAt(index);
    }

    public int getAuthorityURLCount() {
        return _authorityURLList.size();
    }

    /**
     * Array order follows HashMap iteration and may differ from the order the boxes were added.
     */
    public BoundingBox[] getBoundingBox() {
        final BoundingBox[] array = new BoundingBox[_boundingBoxList.size()];
        final Iterator<Map.Entry<String,BoundingBox>> iterator = _boundingBoxList.entrySet().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            final Map.Entry<String, BoundingBox> entry = iterator.next();
            array[count] = entry.getValue();
            count++;
        }

        return array;
    }

    /**
     * Iterates the map's entry set view rather than a copy; initInheritedAttributeValues reads the
     * parent's boxes through it.
     */
    public Iterator<Map.Entry<String,BoundingBox>> getBoundingBoxIterator() {
        return _boundingBoxList.entrySet().iterator();
    }

    public int getCascaded() {
        return _cascaded;
    }

    /**
     * Returns an empty array rather than null when init() has not run, which lets searchAllCRS
     * call it on any layer.
     */
    public String[] getCRS() {
        if (_CRSList == null) {
            return new String[0];
        }

        final int size = _CRSList.size();

        final String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _CRSList.elementAt(index);
        }
        return mArray;
    }

    public String getCRS(final int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _CRSList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // For a valid index this is the element at that position in insertion order.
        return _CRSList.elementAt(index);
    }

    public int getCRSCount() {
        return _CRSList.size();
    }

    public DataURL[] getDataURL() {
        final int size = _dataURLList.size();
        final DataURL[] mArray = new DataURL[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _dataURLList.elementAt(index);
        }
        return mArray;
    }

    public DataURL getDataURL(final int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _dataURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _dataURLList.elementAt(index);
    }

    public int getDataURLCount() {
        return _dataURLList.size();
    }

    /**
     * Builds a fresh array in HashMap order; the same Dimension objects are shared with the map.
     */
    public Dimension[] getDimension() {
        final Dimension[] array = new Dimension[_dimensionList.size()];
        final Iterator<Map.Entry<String,Dimension>> iterator = _dimensionList.entrySet().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            final Map.Entry<String, Dimension> entry = iterator.next();
            array[count] = entry.getValue();
            count++;
        }

        return array;
    }

    public Dimension getDimensionByName(final String name) {
        // Returns null when no dimension has this exact name.
        return _dimensionList.get(name);
    }

    public int getDimensionCount() {
        return _dimensionList.size();
    }

    /**
     * Hands out the map's entry set view; initInheritedAttributeValues reads the parent's
     * dimensions through it.
     */
    public Iterator<Map.Entry<String,Dimension>> getDimensionIterator() throws IndexOutOfBoundsException {

        return _dimensionList.entrySet().iterator();
    }

    public EX_GeographicBoundingBox getEX_GeographicBoundingBox() {
        return _EX_GeographicBoundingBox;
    }

    public FeatureListURL[] getFeatureListURL() {
        final int size = _featureListURLList.size();

        final FeatureListURL[] mArray = new FeatureListURL[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _featureListURLList.elementAt(index);
        }
        return mArray;
    }

    public FeatureListURL getFeatureListURL(final int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _featureListURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _featureListURLList.elementAt(index);
    }

    public int getFeatureListURLCount() {
        return _featureListURLList.size();
    }

    public int getFixedHeight() {
        return this._fixedHeight;
    }

    public int getFixedWidth() {
        return this._fixedWidth;
    }

    public Identifier[] getIdentifier() {
        final int size = _identifierList.size();
        final Identifier[] mArray = new Identifier[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _identifierList.elementAt(index);
        }
        return mArray;
    }

    public Identifier getIdentifier(final int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _identifierList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _identifierList.elementAt(index);
    }

    public int getIdentifierCount() {
        return _identifierList.size();
    }

    public KeywordList getKeywordList() {
        return _keywordList;
    }

    /**
     * Returns null, not an empty array, when the child list was never created;
     * checkForInheritedAttributesInLayerList relies on this to skip such layers.
     */
    public Layer[] getLayer() {
        if (_layerList == null) {
            return null;
        }
        final int size = _layerList.size();
        final Layer[] mArray = new Layer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _layerList.elementAt(index);
        }
        return mArray;
    }

    public Layer getLayer(final int index) throws IndexOutOfBoundsException {

        if ((index < 0) || (index > _layerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _layerList.elementAt(index);
    }

    public int getLayerCount() {
        // Unlike getLayer(), this dereferences the list directly and needs init() to have run.
        return _layerList.size();
    }

    public double getMaxScaleDenominator() {
        return _maxScaleDenominator;
    }

    public MetadataURL[] getMetadataURL() {
        final int size = _metadataURLList.size();
        final MetadataURL[] mArray = new MetadataURL[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _metadataURLList.elementAt(index);
        }
        return mArray;
    }

    public MetadataURL getMetadataURL(final int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _metadataURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _metadataURLList.elementAt(index);
    }

    public int getMetadataURLCount() {
        return _metadataURLList.size();
    }

    public double getMinScaleDenominator() {
        return _minScaleDenominator;
    }

    public String getName() {
        return _name;
    }

    public boolean getNoSubsets() {
        return this._noSubsets;
    }

    public boolean getOpaque() {
        return this._opaque;
    }

    protected Layer getParentLayer() {
        // Null for a root layer.
        return parent;
    }

    public boolean getQueryable() {
        return this._queryable;
    }

    public Style[] getStyle() {
        final int size = _styleList.size();
        final Style[] mArray = new Style[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _styleList.elementAt(index);
        }
        return mArray;
    }

    public Style getStyle(final int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _styleList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return _styleList.elementAt(index);
    }

    /**
     * Linear scan in list order: the first style whose name equals the argument wins, and null
     * means no match.
     */
    public Style getStyleByName(final String name) {
        for (int i = 0; i < _styleList.size(); i++) {
            if (_styleList.get(i).getName().equals(name)) {
                return _styleList.get(i);
            }
        }

        return null;
    }

    public int getStyleCount() {
        return _styleList.size();
    }

    public String getTitle() {
        return _title;
    }

    public boolean hasCascaded() {
        return _has_cascaded;
    }

    public boolean hasFixedHeight() {
        return _has_fixedHeight;
    }

    public boolean hasFixedWidth() {
        return _has_fixedWidth;
    }

    public boolean hasMaxScaleDenominator() {
        return _has_maxScaleDenominator;
    }

    public boolean hasMinScaleDenominator() {
        return _has_minScaleDenominator;
    }

    public boolean hasNoSubsets() {
        return _has_noSubsets;
    }

    public boolean hasOpaque() {
        return _has_opaque;
    }

    public boolean hasQueryable() {
        return _has_queryable;
    }

    /**
     * Replaces every collection with a new empty one, so calling it again discards all children,
     * CRSs, boxes, dimensions, URLs and styles added so far.
     */
    public void init() {
        _CRSList = new Vector<String>();
        _boundingBoxList = new HashMap<String,BoundingBox>();
        _dimensionList = new HashMap<String,Dimension>();
        _authorityURLList = new Vector<AuthorityURL>();
        _identifierList = new Vector<Identifier>();
        _metadataURLList = new Vector<MetadataURL>();
        _dataURLList = new Vector<DataURL>();
        _featureListURLList = new Vector<FeatureListURL>();
        _styleList = new Vector<Style>();
        _layerList = new Vector<Layer>();
    }

    /**
     * Runs after the parent's boxes and dimensions are merged in, so a subclass can derive this
     * layer's extent from the combined set.
     */
    protected abstract void initExtent();

    /**
     * Called only for layers with a parent, so parent is dereferenced without a check.
     */
    private void initInheritedAttributeValues() {

        // add parent attributes
        Iterator<Map.Entry<String,BoundingBox>> iteratorBoundingBoxes = parent.getBoundingBoxIterator();
        // Walks the parent's boxes one CRS at a time, so a parent with boxes for two CRSs and a
        // child with one of them gains only the missing one.
        while (iteratorBoundingBoxes.hasNext()) {
            final Map.Entry<String, BoundingBox> boundingBoxEntry = iteratorBoundingBoxes
                    .next();

            // A box this layer already has for a CRS keeps its own extent; only CRSs it lacks are
            // taken from the parent.
            if (!_boundingBoxList.containsKey(boundingBoxEntry.getKey())) {
                // Stores the parent's own BoundingBox object, shared by both layers.
                addBoundingBox(boundingBoxEntry.getValue());
            }
        }

        Iterator<Map.Entry<String,Dimension>> iteratorDimensions = parent.getDimensionIterator();
        // A parent dimension is merged in only when no dimension of that name exists here, so the
        // child's own definition wins.
        while (iteratorDimensions.hasNext()) {
            final Map.Entry<String, Dimension> dimensionEntry = iteratorDimensions
                    .next();
            if (!(dimensionExists(dimensionEntry.getValue().getName()))) {
                // Stores the result of clone() on the parent's dimension rather than the parent's
                // own object.
                addDimension((org.n52.wmsclientcore.capabilities.model.Dimension) (dimensionEntry
                        .getValue()).clone());
            }
        }
        // This must follow the merges above, because a subclass extent may depend on the inherited
        // boxes.
        initExtent();

        // fall back to the parent's geographic extent if this layer has none
        if (!getEX_GeographicBoundingBox().isMeaningful()) {
            // Expects initExtent to have left a non-null box here; if it is not meaningful, the
            // parent's box object is reused as is.
            setEX_GeographicBoundingBox(parent.getEX_GeographicBoundingBox());
        }
    }

    public boolean isNamed() {
        // A layer with a null name counts as unnamed.
        return _name != null;
    }

    public boolean isRoot() {
        // True exactly when no parent was given at construction.
        return (parent == null) ? true : false;
    }

    public void removeAllAuthorityURL() {
        _authorityURLList.removeAllElements();
    }

    public void removeAllDataURL() {
        _dataURLList.removeAllElements();
    }

    public void removeAllFeatureListURL() {
        _featureListURLList.removeAllElements();
    }

    public void removeAllIdentifier() {
        _identifierList.removeAllElements();
    }

    public void removeAllLayer() {
        _layerList.removeAllElements();
    }

    public void removeAllMetadataURL() {
        _metadataURLList.removeAllElements();
    }

    public void removeAllStyle() {
        _styleList.removeAllElements();
    }

    public AuthorityURL removeAuthorityURL(final int index) {
        // The element is read before removal so it can be returned; Vector throws
        // ArrayIndexOutOfBoundsException for an index outside 0 to size minus one.
        final Object obj = _authorityURLList.elementAt(index);
        _authorityURLList.removeElementAt(index);
        return (AuthorityURL) obj;
    }

    public String removeCRS(final int index) {
        final Object obj = _CRSList.elementAt(index);
        _CRSList.removeElementAt(index);
        return (String) obj;
    }

    public DataURL removeDataURL(final int index) {
        final Object obj = _dataURLList.elementAt(index);
        _dataURLList.removeElementAt(index);
        return (DataURL) obj;
    }

    public FeatureListURL removeFeatureListURL(final int index) {
        final Object obj = _featureListURLList.elementAt(index);
        _featureListURLList.removeElementAt(index);
        return (FeatureListURL) obj;
    }

    public Identifier removeIdentifier(final int index) {
        final Object obj = _identifierList.elementAt(index);
        _identifierList.removeElementAt(index);
        return (Identifier) obj;
    }

    public Layer removeLayer(final int index) {
        final Object obj = _layerList.elementAt(index);
        _layerList.removeElementAt(index);
        return (Layer) obj;
    }

    public MetadataURL removeMetadataURL(final int index) {
        final Object obj = _metadataURLList.elementAt(index);
        _metadataURLList.removeElementAt(index);
        return (MetadataURL) obj;
    }

    public Style removeStyle(final int index) {
        final Object obj = _styleList.elementAt(index);
        _styleList.removeElementAt(index);
        return (Style) obj;
    }

    /**
     * Adds this layer's CRS codes, then recurses into the parent, so the result lists the nearest
     * layer first and keeps duplicates: a child with A, B under a root with A gives A, B, A.
     */
    private Vector<Object> searchAllCRS(final Vector<Object> all) {
        if (!isRoot()) {
            all.addAll(convert2Vector(getCRS()));
            parent.searchAllCRS(all);
        } else if (getCRS() != null) {
            // The root is the last layer visited, and unlike the dimension and style searches its
            // CRSs are included.
            all.addAll(convert2Vector(getCRS()));
        }
        return all;
    }

    /**
     * Only non-root layers add their dimensions, so the walk collects from this layer up to, but
     * not including, the root.
     */
    private Vector<Object> searchAllDimension(final Vector<Object> all) {
        if (!isRoot()) {
            all.addAll(convert2Vector(getDimension()));
            parent.searchAllDimension(all);
        }
        return all;
    }

    /**
     * Same upward walk as for dimensions: each non-root layer adds its styles and the root adds
     * none.
     */
    private Vector<Object> searchAllStyles(final Vector<Object> all) {
        if (!isRoot()) {
            all.addAll(convert2Vector(getStyle()));
            parent.searchAllStyles(all);
        }
        return all;
    }

    /**
     * Scans every box instead of using the map key so the match can ignore case; "epsg:4326" finds
     * a box stored under "EPSG:4326". Returns null if none matches.
     */
    public BoundingBox searchForBoxWithCRS(final String crs) {
        final Iterator<Map.Entry<String,BoundingBox>> iterator = this.getBoundingBoxIterator();
        while (iterator.hasNext()) {
            final BoundingBox boundingBox = iterator.next().getValue();
            if (boundingBox.getCRS().equalsIgnoreCase(crs)) {
                return boundingBox;
            }
        }

        return null;
    }

    public void setAbstract(final String vAbstract) {
        this._abstract = vAbstract;
    }

    public void setAttribution(final Attribution attribution) {
        // Passing null to a child copies the parent's attribution at call time; a root simply
        // stores null.
        if ((attribution == null) && (parent != null)) {
            this._attribution = parent.getAttribution();

        } else {
            this._attribution = attribution;
        }
    }

    /**
     * Clears the list first, so the array replaces the contents completely.
     */
    public void setAuthorityURL(final AuthorityURL[] array) {
        // -- copy array
        _authorityURLList.removeAllElements();
        for (final AuthorityURL element : array) {
            _authorityURLList.addElement(element);
        }
    }

    public void setAuthorityURL(final int index, final AuthorityURL vAuthorityURL)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _authorityURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _authorityURLList.setElementAt(vAuthorityURL, index);
    }

    /**
     * Unlike the list setters, this does not clear the map: boxes are merged by CRS, and later
     * array entries overwrite earlier ones with the same CRS.
     */
    public void setBoundingBox(final BoundingBox[] array) {
        // -- copy array
        for (final BoundingBox boundingBox : array) {
            _boundingBoxList.put(boundingBox.getCRS(), boundingBox);
        }
    }

    public void setCascaded(final int cascaded) {
        // Zero on a child means inherit: the parent's current value is copied, and a root stores
        // zero.
        if ((parent != null) && (cascaded == 0)) {
            this._cascaded = parent.getCascaded();
        } else {
            this._cascaded = cascaded;
        }
        // The flag is set in both branches, so hasCascaded turns true even when the value came
        // from the parent.
        _has_cascaded = true;
    }

    public void setCRS(final int index, final String CRS)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _CRSList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _CRSList.setElementAt(CRS, index);
    }

    public void setCRS(final String[] array) {
        // -- copy array
        _CRSList.removeAllElements();
        for (final String s : array) {
            _CRSList.addElement(s);
        }
    }

    public void setDataURL(final DataURL[] array) {
        // -- copy array
        _dataURLList.removeAllElements();
        for (final DataURL element : array) {
            _dataURLList.addElement(element);
        }
    }

    public void setDataURL(final int index, final DataURL vDataURL)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _dataURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _dataURLList.setElementAt(vDataURL, index);
    }

    /**
     * Merges by name into the existing map without clearing it, so dimensions not named in the
     * array stay.
     */
    public void setDimension(final Dimension[] array) {
        // -- copy array
        for (final Dimension dimension : array) {
            _dimensionList.put(dimension.getName(), dimension);
        }
    }

    public void setEX_GeographicBoundingBox(
            final EX_GeographicBoundingBox geographicBoundingBox) {
        // A null box on a child falls back to the parent's object, shared rather than copied; a
        // root stores null.
        if ((geographicBoundingBox == null) && (parent != null)) {
            this._EX_GeographicBoundingBox = parent
                    .getEX_GeographicBoundingBox();
        } else {
            this._EX_GeographicBoundingBox = geographicBoundingBox;
        }
    }

    public void setFeatureListURL(final FeatureListURL[] array) {
        // -- copy array
        _featureListURLList.removeAllElements();
        for (final FeatureListURL element : array) {
            _featureListURLList.addElement(element);
        }
    }

    public void setFeatureListURL(final int index, final FeatureListURL vFeatureListURL)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _featureListURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _featureListURLList.setElementAt(vFeatureListURL, index);
    }

    public void setFixedHeight(final int fixedHeight) {
        // Zero on a child inherits the parent's fixed height; a root keeps zero. The flag is set
        // either way.
        if ((parent != null) && (fixedHeight == 0)) {
            this._fixedHeight = this.parent.getFixedHeight();
        } else {
            this._fixedHeight = fixedHeight;
        }
        _has_fixedHeight = true;
    }

    public void setFixedWidth(final int fixedWidth) {
        // Same rule as the height: zero on a child copies the parent's fixed width.
        if ((parent != null) && (fixedWidth == 0)) {
            this._fixedWidth = this.parent.getFixedWidth();
        } else {
            this._fixedWidth = fixedWidth;
        }
        _has_fixedWidth = true;
    }

    public void setIdentifier(final Identifier[] array) {
        // -- copy array
        _identifierList.removeAllElements();
        for (final Identifier element : array) {
            _identifierList.addElement(element);
        }
    }

    public void setIdentifier(final int index, final Identifier vIdentifier)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _identifierList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _identifierList.setElementAt(vIdentifier, index);
    }

    public void setKeywordList(final KeywordList keywordList) {
        this._keywordList = keywordList;
    }

    /**
     * Replacing a child does not change the new layer's parent link.
     */
    public void setLayer(final int index, final Layer layer) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _layerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _layerList.setElementAt(layer, index);
    }

    /**
     * Clears first, so the array becomes the full child list.
     */
    public void setLayer(final Layer[] array) {
        // -- copy array
        _layerList.removeAllElements();
        for (final Layer element : array) {
            _layerList.addElement(element);
        }
    }

    public void setMaxScaleDenominator(final double maxScaleDenominator) {
        // A 0.0 on a child copies the parent's maximum; any other value, or any value on a root,
        // is stored as given.
        if ((maxScaleDenominator == 0.0) && (parent != null)) {
            this._maxScaleDenominator = parent.getMaxScaleDenominator();
        } else {
            this._maxScaleDenominator = maxScaleDenominator;
        }
        this._has_maxScaleDenominator = true;
    }

    public void setMetadataURL(final int index, final MetadataURL vMetadataURL)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _metadataURLList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _metadataURLList.setElementAt(vMetadataURL, index);
    }

    public void setMetadataURL(final MetadataURL[] array) {
        // -- copy array
        _metadataURLList.removeAllElements();
        for (final MetadataURL element : array) {
            _metadataURLList.addElement(element);
        }
    }

    public void setMinScaleDenominator(final double minScaleDenominator) {
        // Stored exactly as given, with no fallback to the parent for zero.
        this._minScaleDenominator = minScaleDenominator;
        this._has_minScaleDenominator = true;

    }

    public void setName(final String vName) {
        this._name = vName;
    }

    public void setNoSubsets(final boolean vNoSubsets) {
        // Plain booleans have no inherit case here: the value is stored and the flag set.
        this._noSubsets = vNoSubsets;
        _has_noSubsets = true;

    }

    public void setOpaque(final boolean vOpaque) {
        this._opaque = vOpaque;
        _has_opaque = true;

    }

    public void setQueryable(final boolean vQueryable) {
        this._queryable = vQueryable;
        _has_queryable = true;
    }

    public void setStyle(final int index, final Style vStyle)
            throws IndexOutOfBoundsException {
        // -- check bounds for index
        if ((index < 0) || (index > _styleList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _styleList.setElementAt(vStyle, index);
    }

    public void setStyle(final Style[] array) {
        // -- copy array
        _styleList.removeAllElements();
        for (final Style element : array) {
            _styleList.addElement(element);
        }
    }

    public void setTitle(final String vTitle) {
        this._title = vTitle;
    }

    /**
     * Field parent.
     */
    protected Layer parent;
}
