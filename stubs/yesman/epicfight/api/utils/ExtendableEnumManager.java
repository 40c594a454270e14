// Stand-in for Epic Fight's ExtendableEnumManager: assigns the values of every mod's extension an id, in order.
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.List;

public class ExtendableEnumManager<T extends ExtendableEnum> {
    private final List<T> values = new ArrayList<>();

    public int assign(T value) {
        values.add(value);
        return values.size() - 1;
    }
}
