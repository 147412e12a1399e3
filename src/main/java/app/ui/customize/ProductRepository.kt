package app.ui.customize

/**
 * Where ProductSetupViewModel saves a product change: it asks for a PIN code, confirms the PIN the
 * user typed and updates the product; true means the step was accepted.
 */
interface ProductRepository {
    suspend fun requestPinCode()
    suspend fun confirmPin(pin: String): Boolean
    suspend fun updateProduct(product: ProductInfo): Boolean
}
