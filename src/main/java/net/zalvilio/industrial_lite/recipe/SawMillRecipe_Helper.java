/*
 * Maps a wooden item to a planks stack by string work on the name that its Item returns from
 * m_5524_. GetOutPutItemStack checks for suffixes in a fixed order and rewrites the first one
 * found to "_planks". For log, wood, stem and hyphae names it also drops "stripped_". It then
 * picks a count from the constants. GetPlanksItem searches every item in the Forge item registry
 * for that exact name. No state is kept. The result is null when no suffix matches or when no
 * registered item carries the derived name.
 */
package net.zalvilio.industrial_lite.recipe;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SawMillRecipe_Helper {

    /**
     * Planks count for each source shape. Stems share the log count of 4, and hyphae share the
     * wood count of 5.
     */
    private static final int OUTPUT_COUNT_FENCE = 1, OUTPUT_COUNT_FENCE_GATE = 2, OUTPUT_COUNT_LOGS = 4, OUTPUT_COUNT_WOOD = 5,
    OUTPUT_COUNT_SLAB = 1,OUTPUT_COUNT_STAIRS =1, OUTPUT_COUNT_BUTTON =1,OUTPUT_COUNT_SIGNS =2,
    OUTPUT_COUNT_PRESSURE_PLATES = 2,OUTPUT_COUNT_DOORS = 2,OUTPUT_COUNT_TRAPDOORS = 3,
    OUTPUT_COUNT_CHEST_BOATS =13,OUTPUT_COUNT_BOATS =5;

    public static ItemStack GetOutPutItemStack(ItemStack input){

        // Stays null unless a branch matches and GetPlanksItem finds an item, so callers must
        // handle null.
        ItemStack output =null;
        // Branches are tried top to bottom, and only the first substring found applies. A name
        // containing both "_log" and "_slab" is therefore treated as a log.
        if (input.m_41720_().m_5524_().contains("_fence")){
            // Gates are handled inside the fence branch because their names also contain "_fence".
            // Replacing "_fence_gate" as a whole turns "oak_fence_gate" into "oak_planks" with
            // count 2. Replacing "_fence" instead would give "oak_planks_gate".
            if (input.m_41720_().m_5524_().contains("_fence_gate")){
                String Planks = input.m_41720_().m_5524_().replace("_fence_gate","_planks");
                output = GetPlanksItem(Planks,OUTPUT_COUNT_FENCE_GATE);
            }else{
                String Planks = input.m_41720_().m_5524_().replace("_fence","_planks");
                 output = GetPlanksItem(Planks,OUTPUT_COUNT_FENCE);}
        } else if (input.m_41720_().m_5524_().contains("_log")) {
            //stripped
            if (input.m_41720_().m_5524_().contains("stripped_")){
                // For "stripped_oak_log", the suffix swap gives "stripped_oak_planks", and
                // removing every "stripped_" leaves "oak_planks", with count 4.
                String Planks = input.m_41720_().m_5524_().replace("_log","_planks");
                String strippedPlanks = Planks.replace("stripped_","");
                output = GetPlanksItem(strippedPlanks,OUTPUT_COUNT_LOGS);}
            else{
                String Planks = input.m_41720_().m_5524_().replace("_log","_planks");
                output = GetPlanksItem(Planks,OUTPUT_COUNT_LOGS);}
        } else if (input.m_41720_().m_5524_().contains("_wood")) {
            //stripped
            if (input.m_41720_().m_5524_().contains("stripped_")){
                String Planks = input.m_41720_().m_5524_().replace("_wood","_planks");
                String strippedPlanks = Planks.replace("stripped_","");
                output = GetPlanksItem(strippedPlanks,OUTPUT_COUNT_WOOD);}
            else{
            String Planks = input.m_41720_().m_5524_().replace("_wood","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_WOOD);}
        } else if (input.m_41720_().m_5524_().contains("_stem")) {
            //stripped
            if (input.m_41720_().m_5524_().contains("stripped_")){
                // Stems follow the log path and use OUTPUT_COUNT_LOGS, so "stripped_x_stem"
                // becomes "x_planks" with count 4.
                String Planks = input.m_41720_().m_5524_().replace("_stem","_planks");
                String strippedPlanks = Planks.replace("stripped_","");
                output = GetPlanksItem(strippedPlanks,OUTPUT_COUNT_LOGS);}
            else{
                String Planks = input.m_41720_().m_5524_().replace("_stem","_planks");
                output = GetPlanksItem(Planks,OUTPUT_COUNT_LOGS);}
        }else if (input.m_41720_().m_5524_().contains("_slab")){

           String Planks = input.m_41720_().m_5524_().replace("_slab","_planks");
                output = GetPlanksItem(Planks,OUTPUT_COUNT_SLAB);}

        else if (input.m_41720_().m_5524_().contains("_hyphae")) {
            //stripped
            if (input.m_41720_().m_5524_().contains("stripped_")){
                String Planks = input.m_41720_().m_5524_().replace("_hyphae","_planks");
                String strippedPlanks = Planks.replace("stripped_","");
                output = GetPlanksItem(strippedPlanks,OUTPUT_COUNT_WOOD);}
            else{
                String Planks = input.m_41720_().m_5524_().replace("_hyphae","_planks");
                output = GetPlanksItem(Planks,OUTPUT_COUNT_WOOD);}}

        else if (input.m_41720_().m_5524_().contains("_stairs")){

            String Planks = input.m_41720_().m_5524_().replace("_stairs","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_STAIRS);}

        else if (input.m_41720_().m_5524_().contains("_button")){

            String Planks = input.m_41720_().m_5524_().replace("_button","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_BUTTON);}

        else if (input.m_41720_().m_5524_().contains("_sign")){

            String Planks = input.m_41720_().m_5524_().replace("_sign","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_SIGNS);}

        else if (input.m_41720_().m_5524_().contains("_pressure_plate")){

            String Planks = input.m_41720_().m_5524_().replace("_pressure_plate","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_PRESSURE_PLATES);}

        else if (input.m_41720_().m_5524_().contains("_door")){

            String Planks = input.m_41720_().m_5524_().replace("_door","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_DOORS);}

        else if (input.m_41720_().m_5524_().contains("_trapdoor")){

            String Planks = input.m_41720_().m_5524_().replace("_trapdoor","_planks");
            output = GetPlanksItem(Planks,OUTPUT_COUNT_TRAPDOORS);}
        return output;
    }

    /**
     * Every call walks the whole item registry, so the cost grows with the number of registered
     * items.
     */
    public static ItemStack  GetPlanksItem(String Planks, int OutputCount){
        ItemStack PlankStack = null;
        // The registry values are first collected into a list, then compared against Planks by
        // exact string equality.
        List<Item> items =ForgeRegistries.ITEMS.getValues().stream().toList();
        for(Item item:items){
            // The loop does not stop at a match. If several items share the name, the last one in
            // registry order is used; if none do, the result stays null.
            if (item.m_5524_().equals(Planks)){
                PlankStack = new ItemStack(item,OutputCount);
            }
        }
        return PlankStack;
    }
}
