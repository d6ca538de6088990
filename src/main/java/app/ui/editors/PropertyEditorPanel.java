/*
 * Builds one Swing panel of labeled property editors from a PropertyModel and its EditorContext,
 * all during construction. buildPanel first gathers the items' card nodes into EditorGroups by
 * group key, then addEditors walks the items. Titled child nodes open bordered sub-panels, card
 * groups become CardLayout panels filled by recursive calls, and other items get an editor from
 * the context that is registered and placed as a row. The visited set and groupsByKey are shared
 * by all these calls and emptied when the build ends.
 */
package app.ui.editors;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class PropertyEditorPanel extends EditorBase implements Editor, Editable {
    /**
     * Item property key; a Boolean stored under it adds an enabling check box in front of the
     * item's label.
     */
    private static final String inlineEditorStateKey = "DefaultEditorFactory.inlineEnabledEditorState";

    private JPanel editorPanel;
    private PropertyModel model;
    private EditorContext context;

    /**
     * Maps each group key to its EditorGroup. It is filled before any editor is created, read
     * while editors are added, and empty once construction ends.
     */
    private final Map groupsByKey;
    /**
     * Items and nodes already placed, shared across recursive addEditors calls; membership decides
     * whether an item is skipped and whether a titled group or card panel is built.
     */
    private final Set visited;

    public PropertyEditorPanel(PropertyModel model, EditorContext context) {
        // The item count goes to EditorBase before any editor is registered.
        super(model.size());
        this.model = model;
        this.context = context;
        this.visited = new HashSet();
        this.groupsByKey = new HashMap();
        this.editorPanel = this.buildPanel();
        // Model and context are read only by buildPanel and addEditors, so they are dropped once
        // the panel exists.
        this.model = null;
        this.context = null;
    }

    public JComponent getComponent() {
        return this.editorPanel;
    }

    private JPanel buildPanel() {
        boolean flag = PropertyItem.flag;
        Object prefixValue = this.model.getProperty(PropertyModel.PREFIX_KEY);
        // Localization keys take this prefix: a PREFIX_KEY value of "print" gives "print.", while
        // an empty or non-string value gives no prefix.
        String prefix = prefixValue instanceof String && ((String) prefixValue).length() > 0 ? prefixValue + "." : "";
        EditorLayout layout = new EditorLayout();
        JPanel panel = new JPanel();

        panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
        panel.setLayout(layout);
        int count = this.model.size();
        int i = 0;

        // Collect the card groups of all items before the editors are created.
        while (i < count) {
            // Only the first child node with a group key counts per item. Nodes sharing a key land
            // in one EditorGroup, so addEditors can later look up each card group by its key.
            PropertyNode node = this.findParentGroup(this.model.getItem(i));
            if (node != null) {
                Object groupKey = node.getProperty(EditorContext.GROUP_KEY);
                EditorGroup group = (EditorGroup) this.groupsByKey.get(groupKey);
                if (group == null) {
                    group = new EditorGroup();
                    this.groupsByKey.put(groupKey, group);
                }

                group.addNode(node);
            }

            i++;
            if (flag) {
                break;
            }
        }

        // Groups are laid out only after addEditors has given them their card panels and editors.
        this.addEditors(this.model.iterator(), prefix, panel, layout);
        for (EditorGroup group : (Collection<EditorGroup>) this.groupsByKey.values()) {
            group.layout();
            if (flag) {
                return panel;
            }
        }

        // Both collections are emptied, so the panel keeps no references to model nodes after the
        // build.
        this.groupsByKey.clear();
        this.visited.clear();
        return panel;
    }

    /**
     * Adds rows for the items to panel and recurses for card contents with the same layout, prefix
     * and visited set. Labels go in column 0, editors in column 2, and unlabeled editors span
     * columns 1 and 2. Each constraint object's gridY is the next free row of the panel it is used
     * with.
     */
    private void addEditors(Iterator iterator, String prefix, JPanel panel, EditorLayout layout) {
        boolean flag = PropertyItem.flag;
        // Inside a titled group the side insets shrink from 7 to 3 pixels for labels, editors and
        // wide editors.
        Insets groupLabelInsets = new Insets(3, 3, 4, 4);
        Insets labelInsets = new Insets(3, 7, 4, 4);
        Insets groupEditorInsets = new Insets(1, 3, 4, 3);
        Insets editorInsets = new Insets(1, 3, 4, 7);
        Insets groupWideInsets = new Insets(1, 3, 4, 3);
        Insets wideInsets = new Insets(1, 7, 4, 7);
        double totalWeight = 0.0;
        GridConstraints labelConstraints = new GridConstraints();

        labelConstraints.gridY = 0;
        labelConstraints.anchor = GridBagConstraints.NORTHWEST;
        labelConstraints.gridX = 0;
        labelConstraints.gridWidth = 1;
        labelConstraints.gridHeight = 1;
        labelConstraints.weightX = 0.0;
        labelConstraints.weightY = 0.0;
        labelConstraints.fill = GridBagConstraints.NONE;
        labelConstraints.insets = labelInsets;
        GridConstraints editorConstraints = new GridConstraints();

        editorConstraints.gridY = 0;
        editorConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Column 1 stays empty in normal labeled rows; weighted rows move the editor into it.
        editorConstraints.gridX = 2;
        editorConstraints.gridWidth = 1;
        editorConstraints.gridHeight = 1;
        editorConstraints.weightX = 1.0;
        editorConstraints.weightY = 0.0;
        editorConstraints.fill = GridBagConstraints.BOTH;
        editorConstraints.insets = editorInsets;
        GridConstraints wideConstraints = new GridConstraints();

        wideConstraints.anchor = GridBagConstraints.NORTHWEST;
        wideConstraints.gridX = 1;
        wideConstraints.gridWidth = 2;
        wideConstraints.gridHeight = 1;
        wideConstraints.weightX = 1.0;
        wideConstraints.weightY = 0.0;
        wideConstraints.fill = GridBagConstraints.NONE;
        wideConstraints.gridY = 0;
        wideConstraints.insets = wideInsets;
        // groupConstraints.gridY tracks the next free row of the top-level panel and moves only
        // when something is added there directly.
        GridConstraints groupConstraints = new GridConstraints();
        groupConstraints.anchor = GridBagConstraints.NORTHWEST;
        groupConstraints.gridX = 1;
        groupConstraints.insets.top = 4;
        groupConstraints.insets.bottom = 8;
        groupConstraints.gridWidth = 2;
        groupConstraints.gridHeight = 1;
        groupConstraints.weightX = 1.0;
        groupConstraints.weightY = 0.0;
        groupConstraints.fill = GridBagConstraints.NONE;
        groupConstraints.gridY = 0;
        GridConstraints cardConstraints = new GridConstraints();
        cardConstraints.anchor = GridBagConstraints.NORTHWEST;
        cardConstraints.gridX = 1;
        cardConstraints.insets.top = 4;
        cardConstraints.insets.bottom = 8;
        cardConstraints.gridWidth = 2;
        cardConstraints.gridHeight = 1;
        cardConstraints.weightX = 1.0;
        cardConstraints.weightY = 0.0;
        cardConstraints.fill = GridBagConstraints.NONE;
        cardConstraints.gridY = 0;
        GridConstraints cardContentConstraints = new GridConstraints();
        Localizer localizer = this.context.getLocalizer();
        // Orders each card's children before they are added.
        ObjectSorter sorter = new ObjectSorter(this);
        // Reused for every card and cleared before each fill.
        List children = new ArrayList();
        // The titled group being filled, its panel and its row builder; a null groupPanel means
        // rows go straight into panel.
        PropertyNode currentGroup = null;
        JPanel groupPanel = null;
        RowBuilder rowBuilder = null;

        // Each item takes one pass through the inner loop. A plain break there ends that item, and
        // the outer loop resumes with the next item from iterator. The method returns only after
        // iterator is exhausted.
        outer:
        while (true) {
            Iterator current = iterator;
            inner:
            while (true) {
                int result;
                if (current.hasNext()) {
                    PropertyItem item = (PropertyItem) iterator.next();
                    // Items already placed, for instance by a card's recursive call, are skipped.
                    result = this.visited.contains(item) ? 1 : 0;
                    if (!flag) {
                        if (result != 0) {
                            break;
                        }

                        PropertyNode titledGroup = this.findTitledGroup(item);
                        group:
                        {
                            // An unvisited titled group that differs from the current one opens a
                            // new bordered panel in the next top-level row, and consecutive items
                            // of the same group keep filling it. Items with no titled group, or
                            // whose group is already visited, close the current group and continue
                            // at the top-level row.
                            if (titledGroup != null && !this.visited.contains(titledGroup)) {
                                if (titledGroup == currentGroup) {
                                    break group;
                                }

                                currentGroup = titledGroup;
                                String title = (String) currentGroup.getProperty("OptionGroup.title");
                                String localizedTitle = localizer != null
                                        ? localizer.localize(prefix + "GROUP." + title) : title;
                                groupPanel = new JPanel(layout.createLayout());
                                groupPanel.setBorder(BorderFactory.createTitledBorder(localizedTitle));
                                rowBuilder = new RowBuilder(groupPanel);
                                panel.add(groupPanel, groupConstraints);
                                groupConstraints.gridY++;
                                labelConstraints.insets = groupLabelInsets;
                                editorConstraints.insets = groupEditorInsets;
                                wideConstraints.insets = groupWideInsets;
                                // Rows inside the new group panel start at 0, apart from the outer
                                // panel's row count.
                                labelConstraints.gridY = 0;
                                editorConstraints.gridY = 0;
                                wideConstraints.gridY = 0;
                                if (!flag) {
                                    break group;
                                }
                            }

                            groupPanel = null;
                            rowBuilder = null;
                            labelConstraints.insets = labelInsets;
                            editorConstraints.insets = editorInsets;
                            wideConstraints.insets = wideInsets;
                            // Back at top level, rows resume where groupConstraints points.
                            labelConstraints.gridY = groupConstraints.gridY;
                            editorConstraints.gridY = groupConstraints.gridY;
                            wideConstraints.gridY = groupConstraints.gridY;
                        }

                        // The first time an unvisited card node is met, a card panel for its whole
                        // group takes the place of this item's editor. Once the node is visited,
                        // later items pointing to it fall through to an ordinary editor row.
                        PropertyNode cardNode = this.findParentGroup(item);
                        if (cardNode != null && !this.visited.contains(cardNode)) {
                            // The enclosing titled group is marked while the cards are built, so nested items skip it.
                            boolean markedGroup = false;
                            if (titledGroup != null && !this.visited.contains(titledGroup)) {
                                this.visited.add(titledGroup);
                                markedGroup = true;
                            }

                            JPanel cardPanel = new JPanel(new CardLayout());
                            // The group exists because buildPanel's first pass gathered every card
                            // node under this same key.
                            EditorGroup cards = (EditorGroup) this.groupsByKey.get(cardNode.getProperty(EditorContext.GROUP_KEY));
                            Iterator cardIterator = cards.iterator();
                            while (true) {
                                if (cardIterator.hasNext()) {
                                    PropertyNode card = (PropertyNode) cardIterator.next();
                                    // Marking the card before the recursive call keeps any nested
                                    // lookup that reaches this card from building it again.
                                    this.visited.add(card);
                                    JPanel cardContent = new JPanel(layout.createLayout());
                                    layout.addLayoutComponent(cardContent, cardContentConstraints);
                                    children.clear();
                                    current = card.getChildren();
                                    if (flag) {
                                        continue inner;
                                    }

                                    Iterator childIterator = current;
                                    while (true) {
                                        if (childIterator.hasNext()) {
                                            children.add(childIterator.next());
                                            if (flag) {
                                                break;
                                            }

                                            continue;
                                        }

                                        // Children are sorted with ObjectSorter first. The
                                        // recursive call then fills cardContent with its own rows
                                        // and its own filler.
                                        toolkit.util.ListSorter.sort(children, sorter);
                                        this.addEditors(children.iterator(), prefix, cardContent, layout);
                                        break;
                                    }

                                    Object cardTitle = card.getProperty("OptionGroup.title");
                                    if (cardTitle instanceof String) {
                                        cardContent.setBorder(BorderFactory.createTitledBorder((String) (localizer != null
                                                ? localizer.localize(prefix + "GROUP." + cardTitle) : cardTitle)));
                                    }

                                    // CardLayout names each card by this constraint, so a card's
                                    // CARD_KEY value must be a String, otherwise CardLayout throws
                                    // IllegalArgumentException.
                                    cardPanel.add(cardContent, card.getProperty(EditorContext.CARD_KEY));
                                    if (!flag) {
                                        continue;
                                    }
                                }

                                // The finished card panel goes to its EditorGroup. It takes one
                                // row, either in the current group panel or in the next top-level
                                // row.
                                cards.setCardPanel(cardPanel);
                                cardConstraints.gridY = groupPanel != null ? labelConstraints.gridY : groupConstraints.gridY;
                                (groupPanel != null ? groupPanel : panel).add(cardPanel, cardConstraints);
                                labelConstraints.gridY++;
                                editorConstraints.gridY++;
                                wideConstraints.gridY++;
                                if (groupPanel == null) {
                                    groupConstraints.gridY++;
                                }

                                // The titled group is released again, so later items of that group
                                // still join the current group panel.
                                if (markedGroup) {
                                    this.visited.remove(titledGroup);
                                    if (flag) {
                                        break;
                                    }
                                }

                                // The item that led here gets no editor of its own; the loop moves
                                // on to the next item.
                                continue outer;
                            }
                        }

                        String key = EditorUtils.keyOf(item);
                        // Marking the item visited keeps recursive card calls from adding it a
                        // second time.
                        PropertyEditor editor = this.context.createEditor(item);
                        this.visited.add(item);
                        this.register(editor);
                        // An item with a group key joins that EditorGroup. The key must be one
                        // that buildPanel collected, or the lookup yields null.
                        Object groupKey = item.getProperty(EditorContext.GROUP_KEY);
                        if (groupKey != null) {
                            ((EditorGroup) this.groupsByKey.get(groupKey)).addEditor(editor);
                        }

                        // Only editors inside a titled group panel go to its row builder.
                        if (rowBuilder != null) {
                            rowBuilder.addEditor(editor);
                        }

                        Object weightValue = item.getProperty(EditorContext.WEIGHT_KEY);
                        double weight = 0.0;
                        // Boolean properties and items with a positive WEIGHT_KEY take vertical
                        // weight: a WEIGHT_KEY of 3 gives 3, and a BooleanProperty without one
                        // gives 10. These editors start in column 1, and their weight adds to
                        // totalWeight.
                        if (item instanceof BooleanProperty || weightValue instanceof Number && ((Number) weightValue).doubleValue() > 0.0) {
                            weight = 10.0;
                            if (weightValue instanceof Number && ((Number) weightValue).doubleValue() > 0.0) {
                                weight = ((Number) weightValue).doubleValue();
                            }

                            wideConstraints.weightY = weight;
                            editorConstraints.weightY = weight;
                            wideConstraints.gridX = 1;
                            editorConstraints.gridX = 1;
                            totalWeight += weight;
                        }

                        String toolTip = item.getToolTip();
                        // Without an item tool tip, the text is looked up under key + ".TOOLTIP".
                        // A result that still ends in "TOOLTIP", such as the key echoed back,
                        // counts as no tool tip.
                        if (toolTip == null && localizer != null) {
                            toolTip = localizer.localize(key + ".TOOLTIP");
                            if (toolTip != null && toolTip.endsWith("TOOLTIP")) {
                                toolTip = null;
                            }
                        }

                        HelpMouseListener helpListener = new HelpMouseListener();
                        JComponent component;
                        if (item.hasLabel()) {
                            Action action = null;
                            String labelText = item.getLabel();
                            // With a localizer, the label text comes from the item key and
                            // replaces the item's own label. A help action is also looked up under
                            // key + ".ONLINE_HELP.URL".
                            if (localizer != null) {
                                labelText = localizer.localize(key);
                                action = localizer.findAction(key + ".ONLINE_HELP.URL");
                            }

                            JLabel label = new JLabel(labelText, SwingConstants.LEFT);
                            label.setVerticalAlignment(SwingConstants.TOP);
                            label.setText(labelText);
                            // Observable editors get a listener on their LABEL property that is
                            // tied to this label.
                            this.attachLabel(label, editor);
                            label.setEnabled(editor.isEnabled());
                            Object inlineState = item.getProperty(inlineEditorStateKey);

                            // A Boolean under inlineEditorStateKey puts a check box before the
                            // label. That Boolean sets the box and the enabled state of the label
                            // and the editor.
                            if (inlineState instanceof Boolean) {
                                JCheckBox checkBox = new JCheckBox();
                                // A zero margin and a 3-pixel right gap keep the box close to the
                                // label.
                                checkBox.setMargin(new Insets(0, 0, 0, 0));
                                checkBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 3));
                                CheckBoxListener checkBoxListener = new CheckBoxListener(this, label, checkBox, editor);
                                // Observable editors also report "enabled" changes to a listener
                                // that holds the box and the click listener.
                                if (editor instanceof Observable) {
                                    ((Observable) editor).addListener("enabled", new EnabledListener(this, checkBoxListener, checkBox, editor));
                                }

                                checkBox.addActionListener(checkBoxListener);
                                boolean enabled = (Boolean) inlineState;
                                checkBox.setSelected(enabled);
                                label.setEnabled(enabled);
                                editor.setEnabled(enabled);
                                JPanel checkBoxPanel = new JPanel(new BorderLayout());
                                checkBoxPanel.add(checkBox, "West");
                                checkBoxPanel.add(label, "Center");
                                (groupPanel != null ? groupPanel : panel).add(checkBoxPanel, labelConstraints);
                                if (flag) {
                                    (groupPanel != null ? groupPanel : panel).add(label, labelConstraints);
                                }
                            } else {
                                (groupPanel != null ? groupPanel : panel).add(label, labelConstraints);
                            }

                            // The help action is stored on the label as a client property, next to
                            // the mouse listener.
                            if (action != null) {
                                label.addMouseListener(helpListener);
                                label.putClientProperty("HELP_ACTION_KEY", action);
                            }

                            component = editor.getComponent();
                            (groupPanel != null ? groupPanel : panel).add(component, editorConstraints);
                            // setLabelFor ties the label to the editor component for mnemonics and
                            // accessibility.
                            label.setLabelFor(component);
                            // A blank tool tip is not set on the label.
                            if (toolTip != null && toolTip.trim().length() > 0) {
                                label.setToolTipText(toolTip);
                                if (flag) {
                                    component = editor.getComponent();
                                    (groupPanel != null ? groupPanel : panel).add(component, wideConstraints);
                                }
                            }
                        } else {
                            // Unlabeled items span both editor columns through the wide
                            // constraints.
                            component = editor.getComponent();
                            (groupPanel != null ? groupPanel : panel).add(component, wideConstraints);
                        }

                        // A component keeps its own tool tip and gets the item's text only when it
                        // has none.
                        if (toolTip != null && toolTip.trim().length() > 0 && component.getToolTipText() == null) {
                            component.setToolTipText(toolTip);
                        }

                        // Every row advances all three row counters; the top-level counter moves
                        // only when the row went into the top-level panel.
                        labelConstraints.gridY++;
                        editorConstraints.gridY++;
                        wideConstraints.gridY++;
                        if (groupPanel == null) {
                            groupConstraints.gridY++;
                        }

                        // Unweighted rows end here. Weighted rows first restore zero weight and
                        // editor column 2 for the next item.
                        if (!(weight > 0.0)) {
                            break;
                        }

                        wideConstraints.weightY = 0.0;
                        editorConstraints.weightY = 0.0;
                        wideConstraints.gridX = 1;
                        editorConstraints.gridX = 2;
                        if (!flag) {
                            break;
                        }

                        result = totalWeight < 0.0 ? -1 : totalWeight == 0.0 ? 0 : 1;
                    }
                } else {
                    // Once the iterator is exhausted, result is positive only if some row carried
                    // vertical weight.
                    result = totalWeight < 0.0 ? -1 : totalWeight == 0.0 ? 0 : 1;
                }

                // Without any vertically weighted row, a filler takes up the remaining space.
                if (result <= 0) {
                    GridConstraints fillerConstraints = new GridConstraints();
                    fillerConstraints.weightX = 1.0;
                    fillerConstraints.weightY = 1.0;
                    fillerConstraints.gridWidth = 2;
                    fillerConstraints.gridHeight = 1;
                    fillerConstraints.fill = GridBagConstraints.NONE;
                    // RELATIVE places the filler after the last row, and the zero minimum size
                    // lets it shrink to nothing.
                    fillerConstraints.gridY = GridBagConstraints.RELATIVE;
                    fillerConstraints.gridX = 1;
                    JPanel filler = new JPanel();
                    filler.setMinimumSize(new Dimension(0, 0));
                    panel.add(filler, fillerConstraints);
                }

                return;
            }
        }
    }

    /**
     * Returns the first child node that has a String "OptionGroup.title" and no group key, meaning
     * a titled group that is not a card group. Returns null when CHILDREN is not a Collection or
     * no node matches.
     */
    private PropertyNode findTitledGroup(PropertyItem item) {
        boolean flag = PropertyItem.flag;
        Object children = item.getProperty(PropertyItem.CHILDREN);

        if (children instanceof Collection) {
            for (PropertyNode node : (Collection<PropertyNode>) children) {
                Object title = node.getProperty("OptionGroup.title");
                while (title instanceof String && node.getProperty(EditorContext.GROUP_KEY) == null) {
                    title = node;
                    if (!flag) {
                        return (PropertyNode) title;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first child node with a non-null group key, or null when CHILDREN is not a
     * Collection or no node has one.
     */
    private PropertyNode findParentGroup(PropertyItem item) {
        boolean flag = PropertyItem.flag;
        Object children = item.getProperty(PropertyItem.CHILDREN);

        if (children instanceof Collection) {
            for (PropertyNode node : (Collection<PropertyNode>) children) {
                Object groupKey = node.getProperty(EditorContext.GROUP_KEY);
                while (groupKey != null) {
                    groupKey = node;
                    if (!flag) {
                        return (PropertyNode) groupKey;
                    }
                }
            }
        }

        return null;
    }

    private void attachLabel(JLabel label, Editor editor) {
        if (editor instanceof Observable) {
            ((Observable) editor).addListener(PropertyKeys.LABEL, new LabelHelpListener(label));
        }
    }

    /**
     * Returns the panel's model field, which the constructor sets back to null once the panel is
     * built.
     */
    static PropertyModel getSource(PropertyEditorPanel panel) {
        return panel.model;
    }
}
