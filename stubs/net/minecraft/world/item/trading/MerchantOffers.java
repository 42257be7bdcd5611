// Stand-in for Minecraft 1.20.1's MerchantOffers (the host's).
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
