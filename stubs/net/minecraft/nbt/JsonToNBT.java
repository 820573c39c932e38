// Stand-in for Minecraft's parser of NBT written as text ({key:value,...}); numbers with b/s/L/f/d suffixes, strings, lists and compounds.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class JsonToNBT {
    private final String s;
    private int i;

    private JsonToNBT(String s) {
        this.s = s;
    }

    public static CompoundNBT func_180713_a(String text) throws CommandSyntaxException {
        JsonToNBT p = new JsonToNBT(text);
        CompoundNBT nbt;
        try {
            nbt = p.compound();
        } catch (StringIndexOutOfBoundsException e) {
            throw new CommandSyntaxException("Unexpected end of input: " + text);
        }
        p.skip();
        if (p.i != text.length()) throw new CommandSyntaxException("Unexpected trailing data at " + p.i + ": " + text);
        return nbt;
    }

    private void skip() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private void expect(char c) throws CommandSyntaxException {
        skip();
        if (i >= s.length() || s.charAt(i) != c) throw new CommandSyntaxException("Expected '" + c + "' at " + i + ": " + s);
        i++;
    }

    private CompoundNBT compound() throws CommandSyntaxException {
        expect('{');
        CompoundNBT nbt = new CompoundNBT();
        skip();
        if (s.charAt(i) == '}') {
            i++;
            return nbt;
        }
        do {
            skip();
            String key = string();
            expect(':');
            nbt.func_218657_a(key, value());
            skip();
        } while (i < s.length() && s.charAt(i) == ',' && ++i > 0);
        expect('}');
        return nbt;
    }

    private INBT value() throws CommandSyntaxException {
        skip();
        char c = s.charAt(i);
        if (c == '{') return compound();
        // Typed arrays such as [I;1,2] are not handled here, unlike Minecraft, which reads them as
        // int, byte or long arrays; here commas between items are optional and mixed item types
        // are not refused.
        if (c == '[') {
            i++;
            ListNBT list = new ListNBT();
            skip();
            while (s.charAt(i) != ']') {
                list.add(value());
                skip();
                if (s.charAt(i) == ',') i++;
                skip();
            }
            i++;
            return list;
        }
        if (c == '"' || c == '\'') return StringNBT.func_229705_a_(string());
        String word = string();
        try {
            char last = Character.toLowerCase(word.charAt(word.length() - 1));
            String num = word.substring(0, word.length() - 1);
            return switch (last) {
                case 'b' -> new NumberNBT((byte) 1, Byte.parseByte(num));
                case 's' -> new NumberNBT((byte) 2, Short.parseShort(num));
                case 'l' -> new NumberNBT((byte) 4, Long.parseLong(num));
                case 'f' -> new NumberNBT((byte) 5, Float.parseFloat(num));
                case 'd' -> new NumberNBT((byte) 6, Double.parseDouble(num));
                default -> word.contains(".") ? new NumberNBT((byte) 6, Double.parseDouble(word)) : IntNBT.func_229692_a_(Integer.parseInt(word));
            };
        } catch (NumberFormatException e) {
            // Only lowercase true and false match here, while Minecraft ignores case.
            if (word.equals("true") || word.equals("false")) return new NumberNBT((byte) 1, (byte) (word.equals("true") ? 1 : 0));
            return StringNBT.func_229705_a_(word);
        }
    }

    private String string() throws CommandSyntaxException {
        skip();
        char c = s.charAt(i);
        if (c == '"' || c == '\'') {
            StringBuilder sb = new StringBuilder();
            i++;
            while (s.charAt(i) != c) {
                if (s.charAt(i) == '\\') i++;
                sb.append(s.charAt(i++));
            }
            i++;
            return sb.toString();
        }
        int start = i;
        while (i < s.length() && "{}[]:,\"'".indexOf(s.charAt(i)) < 0 && !Character.isWhitespace(s.charAt(i))) i++;
        if (start == i) throw new CommandSyntaxException("Expected value at " + i + ": " + s);
        return s.substring(start, i);
    }
}
