package app.settings.ui;

/**
 * The visibility group as BaseConfigPage builds it: the pages hold the groups that addNode and
 * addSwitch return under this name and hand them back where a VisibilityGroup is taken.
 */
public final class ConfigGroup extends VisibilityGroup {
    public ConfigGroup(Condition condition) {
        super(condition);
    }
}
