package net.lannerix.addonsloader.indexer;

/**
 * Fábrica para obtener el lector de diccionario adecuado dependiendo del addonModID.
 */
class DictionaryReaderFactory {

    /**
     * Obtiene el lector de diccionario adecuado para el addonModID especificado.
     *
     * @param addonModID El identificador del mod para el cual se obtendrá el lector del diccionario.
     * @return Un lector de diccionario para el addonModID si no es nulo ni vacío; de lo contrario, un lector que no ejecuta ninguna acción.
     */
    public static DictionaryReader getReader(String addonModID) {
        // Un addonModID nulo o vacío obtiene un lector que no hace nada
        if (addonModID == null || addonModID.isEmpty()) {
            // An empty reader instead of null lets the caller loop over the result without a null
            // check. Nothing is read for that addon.
            return new UnknownAddonDictionaryReader();
        }

        // Si no es nulo ni vacío, regresar un lector para ese addonModID
        return new KnownAddonDictionaryReader(addonModID);
    }
}
