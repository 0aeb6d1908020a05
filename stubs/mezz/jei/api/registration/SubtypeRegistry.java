// Stand-in for JEI's own side of ISubtypeRegistration: keeps the interpreters so that JEI can ask a stack's subtype.
package mezz.jei.api.registration;

import java.util.HashMap;
import java.util.Map;

import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SubtypeRegistry implements ISubtypeRegistration {
    private final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> interpreters = new HashMap<>();

    @Override
    public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
        interpreters.put(item, interpreter);
    }

    public String getSubtype(ItemStack stack) {
        var interpreter = interpreters.get(stack.m_41720_());
        return interpreter == null ? "" : interpreter.apply(stack, UidContext.Ingredient);
    }
}
